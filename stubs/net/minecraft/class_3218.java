// Stand-in for Minecraft's ServerWorld: its players and entities; sounds, particles and spawns are
// recorded for the host to print.
package net.minecraft;

import host.Host;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

public class class_3218 extends class_1937 {
    private final List<class_3222> players = new ArrayList<>();
    public final List<class_1297> entities = new ArrayList<>();

    public List<class_3222> method_18456() {
        return players;
    }

    public class_3222 method_18470(UUID uuid) {
        return players.stream().filter(p -> p.method_5667().equals(uuid)).findFirst().orElse(null);
    }

    /**
     * Always true, unlike Minecraft, which returns false for an entity whose UUID is already
     * loaded.
     */
    public boolean method_8649(class_1297 entity) {
        entities.add(entity);
        Host.record("spawned " + entity);
        return true;
    }

    /**
     * Counts all players, unlike Minecraft, which counts only those near enough to receive the
     * particles.
     */
    public int method_14199(class_2394 particle, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
        Host.record(String.format(Locale.ROOT, "particle %s at %s count %d delta %s speed %.2f", particle.id(), new class_243(x, y, z), count, new class_243(dx, dy, dz), speed));
        return players.size();
    }

    public void method_43128(class_1657 except, double x, double y, double z, String sound, String category, float volume, float pitch) {
        Host.record(String.format(Locale.ROOT, "sound %s at %s (%s, volume %.2f, pitch %.2f)", sound, new class_243(x, y, z), category, volume, pitch));
    }

    public void method_8396(class_1657 except, class_2338 pos, String sound, String category, float volume, float pitch) {
        method_43128(except, pos.x() + 0.5, pos.y() + 0.5, pos.z() + 0.5, sound, category, volume, pitch);
    }

    public void method_45447(class_1657 except, class_2338 pos, String sound, String category) {
        method_8396(except, pos, sound, category, 1.0F, 1.0F);
    }
}
