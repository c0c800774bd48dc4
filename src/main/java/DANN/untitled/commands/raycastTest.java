/*
 * Registers a command that casts a ray from the caller's eyes along their look. It picks the other
 * player whose 0.6 by 1.8 box the ray enters first, within 64 blocks, and shows that player's name
 * and distance on the action bar. It returns 0 with a notice when no box is crossed.
 */
package DANN.untitled.commands;

import com.mojang.brigadier.CommandDispatcher;

import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_7157;

/**
 * Command "raycastTest": tells the player which player stands nearest along their line of sight,
 * within 64 blocks.
 */
public class raycastTest {

    public static void register(CommandDispatcher<class_2168> dispatcher, class_7157 registryAccess) {
        dispatcher.register(class_2170.method_9247("raycastTest")
                .executes(context -> {
                    class_2168 source = context.getSource();
                    class_3222 player = source.method_9207();
                    class_3218 world = source.method_9225();
                    class_243 eye = player.method_33571();
                    class_243 look = player.method_5828(1.0F).method_1029();

                    class_3222 hit = null;
                    // Holds the nearest entry distance found so far. Since far starts at this
                    // value, a later box only wins if the ray enters it sooner.
                    double best = 64;
                    for (class_3222 p : world.method_18456()) {
                        if (p == player) continue;
                        // Slab test of the ray against the player's 0.6 by 1.8 by 0.6 box: near and
                        // far are where the ray enters and leaves it.
                        double[] o = {eye.field_1352, eye.field_1351, eye.field_1350};
                        double[] d = {look.field_1352, look.field_1351, look.field_1350};
                        double[] min = {p.method_23317() - 0.3, p.method_23318(), p.method_23321() - 0.3};
                        double[] max = {p.method_23317() + 0.3, p.method_23318() + 1.8, p.method_23321() + 0.3};
                        double near = 0;
                        double far = best;
                        for (int i = 0; i < 3; i++) {
                            // On an axis the ray does not move along, this divides by zero. If the
                            // eye is outside that slab, both infinities have the same sign and the
                            // box is rejected. If the eye is inside, they have opposite signs and
                            // leave near and far unchanged.
                            double t1 = (min[i] - o[i]) / d[i];
                            double t2 = (max[i] - o[i]) / d[i];
                            near = Math.max(near, Math.min(t1, t2));
                            far = Math.min(far, Math.max(t1, t2));
                        }
                        // Example: from z -100 looking along +z, a player at z -96 gives near 3.7
                        // and far 4.3, so it is a hit. A player at z -92 gives near 7.7, but far
                        // is capped at 3.7, so it is rejected.
                        if (near <= far) {
                            best = near;
                            hit = p;
                        }
                    }

                    if (hit == null) {
                        player.method_7353(class_2561.method_43470("§7🎯 No player in sight"), true);
                        return 0;
                    }
                    // The distance shown is measured between the two players' positions, not along
                    // the ray, so the hit at z -96 reads 4.0.
                    player.method_7353(class_2561.method_43470(String.format("§b🎯 %s: %.1f blocks", hit.method_5477().getString(), Math.sqrt(hit.method_5858(player)))), true);
                    return 1;
                }));
    }
}
