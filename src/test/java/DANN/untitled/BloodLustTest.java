/*
 * Checks the Bloodlust points held per player UUID in BloodLust.BloodLustPoints. It also checks
 * the movement-speed base value and the BLOODLUST HUD payload that follow those points, via the
 * "BloodLust" and "DebugBloodLust" commands.
 */
package DANN.untitled;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import DANN.untitled.commands.BloodLust;
import host.Host;
import java.util.List;
import net.minecraft.class_3222;
import net.minecraft.class_5134;
import org.junit.jupiter.api.Test;

class BloodLustTest {
    private static final Host host = new Host();

    /**
     * A player with no entry in the map counts as 0 points.
     */
    private static int points(String name) {
        return BloodLust.BloodLustPoints.getOrDefault(host.player(name).method_5667(), 0);
    }

    private static double speed(String name) {
        return host.player(name).method_5996(class_5134.field_23719).method_6201();
    }

    @Test
    void pointsRiseWhileAKillerSprintsAtTheNearestPlayerAndFallOtherwise() {
        host.run("join Vic 100 64 0");
        host.run("join Kai 100 64 5");
        host.run("Kai tag Killer");
        host.run("Kai sprint on");
        host.run("Kai look 0 0 -1");
        // Kai is sprinting 5 blocks from Vic while looking toward Vic, and gains one point per
        // call. At 3 points the base speed is 0.155, against 0.1 at zero points, and the icon is
        // switched on.
        List<String> out = host.run("Kai 3x /BloodLust 0.9 1 3 5 7");
        assertEquals(3, points("Kai"));
        assertEquals(0.155, speed("Kai"));
        assertTrue(out.contains("payload to Kai: ToggleHudPayload[icon=BLOODLUST, state=true]"), out.toString());

        host.run("Kai sprint off");
        // A single call without sprinting takes one point off.
        host.run("Kai /BloodLust 0.9 1 3 5 7");
        assertEquals(2, points("Kai"));
        host.run("Kai sprint on");
        host.run("Kai look 0 0 1");
        // Looking away, four calls take the 2 points to 0, where they stay. Speed returns to 0.1
        // and the icon is switched off.
        out = host.run("Kai 4x /BloodLust 0.9 1 3 5 7");
        assertEquals(0, points("Kai"));
        assertEquals(0.1, speed("Kai"));
        assertTrue(out.contains("payload to Kai: ToggleHudPayload[icon=BLOODLUST, state=false]"), out.toString());
    }

    @Test
    void debugSetsPointsSpeedAndHudAtOnceAndAHitOnAPlayerResetsThePoints() {
        host.run("join Lia 200 64 0");
        host.run("join Ugo 200 64 3");
        List<String> out = host.run("Lia /DebugBloodLust 5");
        assertEquals(5, points("Lia"));
        assertEquals(0.175, speed("Lia"));
        assertTrue(out.contains("payload to Lia: ToggleHudPayload[icon=BLOODLUST, state=true]"), out.toString());
        assertTrue(out.contains("Lia chat: §cBloodLust setado para 5 (level LEVEL3)"), out.toString());

        // Attacking a player resets the points, while Lia is still recorded as Ugo's attacker.
        host.run("Lia attack Ugo");
        assertEquals(0, points("Lia"));
        class_3222 ugo = host.player("Ugo");
        assertEquals(host.player("Lia"), ugo.method_6081().method_5529());
    }
}
