package DANN.untitled.commands;

import net.minecraft.class_2394;
import net.minecraft.class_243;
import net.minecraft.class_3218;

/**
 * Particle helpers shared by the commands. Each particle is spawned with a count of 0, so the game
 * takes the offsets as its direction and speed as the velocity factor, as Chain does.
 */
public class QOL {

    /**
     * count particles leaving pos, each from up to spread blocks out, along a random direction at
     * speed.
     */
    public static void explosionParticle(class_3218 world, class_243 pos, int count, class_2394 particle, float speed, float spread) {
        // Each particle gets its own direction and start; a count of 0 or less spawns nothing.
        for (int i = 0; i < count; i++) {
            class_243 dir = randomDirection(world);
            // The start lies a random fraction of spread out, along the same direction the
            // particle then travels.
            spawn(world, particle, pos.method_1019(dir.method_1021(world.field_9229.method_43058() * spread)), dir, speed);
        }
    }

    /**
     * count particles starting spread blocks around pos along a random direction; a negative speed,
     * as Parry passes, draws them in to pos.
     */
    public static void implosionParticle(class_3218 world, class_243 pos, int count, class_2394 particle, float speed, float spread) {
        for (int i = 0; i < count; i++) {
            class_243 dir = randomDirection(world);
            // Unlike the explosion, every start sits exactly spread blocks from pos.
            spawn(world, particle, pos.method_1019(dir.method_1021(spread)), dir, speed);
        }
    }

    private static class_243 randomDirection(class_3218 world) {
        // Each component is centred on 0 before normalizing, so directions point every way with
        // length 1.
        return new class_243(world.field_9229.method_43058() - 0.5, world.field_9229.method_43058() - 0.5, world.field_9229.method_43058() - 0.5).method_1029();
    }

    private static void spawn(class_3218 world, class_2394 particle, class_243 start, class_243 dir, float speed) {
        world.method_14199(particle, start.field_1352, start.field_1351, start.field_1350, 0, dir.field_1352, dir.field_1351, dir.field_1350, speed);
    }
}
