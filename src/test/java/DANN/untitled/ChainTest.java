/*
 * Follows "Chain" through a full cycle for a player holding a chain in the off hand. Twenty calls
 * fill the five-segment charge, and sneaking releases it on each Killer present. Each Killer is
 * pinned with harmless fangs and the CONSTRAINED icon for 200 calls; the last call clears the
 * icons and bursts particles. Finally it checks that dropping the Killer tags mid-countdown ends
 * the release.
 */
package DANN.untitled;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import host.Host;
import java.util.List;
import org.junit.jupiter.api.Test;

class ChainTest {
    private static final Host host = new Host();

    @Test
    void aFullChargeReleasedOnSneakPinsEachKillerFor200CallsThenBursts() {
        host.run("join Sol");
        host.run("join Kip 0 64 5");
        host.run("join Lu 0 64 -5");
        host.run("Kip tag Killer");
        host.run("Lu tag Killer");
        host.run("Kip sprint on");
        host.run("Sol hand off chain");
        // With these arguments, twenty calls are enough for a bar of five green segments.
        List<String> out = host.run("Sol 20x /Chain 1 20");
        assertTrue(out.contains("Sol action bar: §7 🔗Charge: §a▮§a▮§a▮§a▮§a▮"), out.toString());

        host.run("Sol sneak on");
        out = host.run("Sol /Chain 1 20");
        host.run("Sol sneak off");
        assertTrue(out.contains("payload to Kip: ToggleHudPayload[icon=CONSTRAINED, state=true]"), out.toString());
        assertTrue(out.contains("payload to Lu: ToggleHudPayload[icon=CONSTRAINED, state=true]"), out.toString());
        assertTrue(out.contains("spawned safeFangs['minecraft:evoker_fangs' at (0.00, 64.00, 5.00)]"), out.toString());
        assertTrue(out.contains("spawned safeFangs['minecraft:evoker_fangs' at (0.00, 64.00, -5.00)]"), out.toString());
        assertTrue(out.contains("Sol off hand: empty"), out.toString());
        // The release also uses up the off-hand chain and stops the pinned Killer's sprint.
        assertTrue(out.contains("Kip sprinting: false"), out.toString());

        // Across the 199 calls after the release, the fangs are discarded and the pinned Killer is
        // told they are constrained, but no icon is switched off yet.
        out = host.run("Sol 199x /Chain 1 20");
        assertTrue(out.contains("removed safeFangs['minecraft:evoker_fangs' at (0.00, 64.00, 5.00)]"), out.toString());
        assertTrue(out.contains("Kip action bar: ⛓ You are Constrained ⛓"), out.toString());
        assertFalse(out.stream().anyMatch(l -> l.contains("state=false")), out.toString());

        out = host.run("Sol /Chain 1 20");
        assertTrue(out.contains("payload to Kip: ToggleHudPayload[icon=CONSTRAINED, state=false]"), out.toString());
        assertTrue(out.contains("payload to Lu: ToggleHudPayload[icon=CONSTRAINED, state=false]"), out.toString());
        // The 200th call ends the pin with one burst of 134 particles per Killer, giving two
        // lines.
        assertEquals(2, out.stream().filter(l -> l.startsWith("particle ") && l.endsWith("(×134)")).count(), out.toString());
        assertFalse(host.run("Sol /Chain 1 20").stream().anyMatch(l -> l.contains("CONSTRAINED")));

        // Without a Killer left mid-countdown, the release ends, and the next one pins from the start.
        host.run("Sol hand off chain");
        host.run("Sol 20x /Chain 1 20");
        host.run("Sol sneak on");
        host.run("Sol /Chain 1 20");
        host.run("Sol sneak off");
        // Fifty calls into the countdown, both tags are removed, so the next call finds no Killer.
        host.run("Sol 50x /Chain 1 20");
        host.run("Kip untag Killer");
        host.run("Lu untag Killer");
        host.run("Sol /Chain 1 20");
        host.run("Kip tag Killer");
        host.run("Sol hand off chain");
        host.run("Sol 20x /Chain 1 20");
        host.run("Sol sneak on");
        out = host.run("Sol /Chain 1 20");
        assertTrue(out.contains("payload to Kip: ToggleHudPayload[icon=CONSTRAINED, state=true]"), out.toString());
    }
}
