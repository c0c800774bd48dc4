/*
 * Exercises the per-tick commands Wraith, template, blight and torch, plus raycastTest. Each test
 * first shows a command staying silent when a condition is missing, then what it changes once all
 * conditions hold.
 */
package DANN.untitled;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import host.Host;
import java.util.List;
import org.junit.jupiter.api.Test;

class ItemAbilitiesTest {
    private static final Host host = new Host();

    @Test
    void wraithMakesASneakingKillerInvisibleForOneItem() {
        host.run("join Wes");
        host.run("Wes hand main torch 2");
        host.run("Wes sneak on");
        // Sneaking with the item but without the Killer tag yields no output at all.
        assertEquals(List.of(), host.run("Wes /Wraith 60 torch"));
        host.run("Wes tag Killer");
        List<String> out = host.run("Wes /Wraith 60 torch");
        assertTrue(out.contains("Wes effect minecraft:invisibility: 60 ticks, amplifier 0"), out.toString());
        // One of the two torches is used, and the bell plays at the centre of Wes's block.
        assertTrue(out.contains("Wes main hand: 1 minecraft:torch"), out.toString());
        assertTrue(out.contains("sound minecraft:block.bell.use at (0.50, 64.50, 0.50) (players, volume 1.00, pitch 1.00)"), out.toString());
        // A misspelled item name fails at argument parsing and reports an error.
        assertTrue(host.run("Wes /Wraith 60 torches").contains("Wes error: Unknown item 'torches'"));
    }

    @Test
    void templateHintsWhileHeldAndActivatesOnSneak() {
        host.run("join Tom");
        host.run("Tom hand main chain 2");
        // Holding the chain without sneaking gives the hint; once sneaking, one chain is used.
        assertTrue(host.run("Tom /template chain").contains("Tom action bar: §a⚡ Press Sneak to Active"));
        host.run("Tom sneak on");
        List<String> out = host.run("Tom /template chain");
        assertTrue(out.contains("Tom main hand: 1 minecraft:chain"), out.toString());
        assertTrue(out.contains("Tom action bar: §e⚡ Habilidade ativada!"), out.toString());
    }

    @Test
    void blightRushesASprintingKillerAlongTheLook() {
        host.run("join Bo");
        host.run("Bo tag Killer");
        host.run("Bo look 1 0 0");
        assertEquals(List.of(), host.run("Bo /blight 2"));
        host.run("Bo sprint on");
        // A Speed of 2 along the look direction (1, 0, 0) becomes the velocity (2, 0, 0).
        assertTrue(host.run("Bo /blight 2").contains("Bo velocity: (2.00, 0.00, 0.00)"));
    }

    @Test
    void torchBlindsTheKillerLookedAtWithinRange() {
        host.run("join Tia 0 64 100");
        host.run("join Kid 0 64 105");
        host.run("Tia tag Surv");
        host.run("Kid tag Killer");
        host.run("Tia hand main torch");
        host.run("Tia look 1 0 0");
        // Kid stands 5 blocks along +z. Looking along +x misses the cone, and Range 4 is too
        // short; only facing +z with Range 10 blinds.
        assertEquals(List.of(), host.run("Tia /torch 10"));
        host.run("Tia look 0 0 1");
        assertEquals(List.of(), host.run("Tia /torch 4"));
        List<String> out = host.run("Tia /torch 10");
        assertTrue(out.contains("Kid effect minecraft:blindness: 40 ticks, amplifier 0"), out.toString());
        assertTrue(out.contains("Tia action bar: §e🔦 Killer blinded!"), out.toString());
    }

    @Test
    void raycastTestNamesTheNearestPlayerInSight() {
        host.run("join Ray 0 64 -100");
        host.run("join Far 0 64 -92");
        host.run("join Near 0 64 -96");
        host.run("Ray look 0 0 1");
        // Near, 4 blocks ahead, is named instead of Far at 8. Facing the other way finds no one.
        assertTrue(host.run("Ray /raycastTest").contains(String.format("Ray action bar: §b🎯 Near: %.1f blocks", 4.0)));
        host.run("Ray look 0 0 -1");
        assertTrue(host.run("Ray /raycastTest").contains("Ray action bar: §7🎯 No player in sight"));
    }
}
