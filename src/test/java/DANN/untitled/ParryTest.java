/*
 * Drives the Parry command through text lines on one shared Host and checks the printed output and
 * raw events. A shield holder who blocks parries the player who last hit them: that player gets
 * the PARRYED HUD payload and three effects, and end-rod particles burst outward. Later calls go
 * into cooldown, where particles are drawn inward instead. All three tests share the static Host,
 * so players, world time and cooldowns carry over between them in whatever order JUnit runs them.
 * For that reason each test uses its own names and positions.
 */
package DANN.untitled;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import host.Host;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import net.minecraft.class_1282;
import net.minecraft.class_1309;
import net.minecraft.class_243;
import org.junit.jupiter.api.Test;

class ParryTest {
    private static final Host host = new Host();
    /**
     * Groups 1 to 3 capture the position, 4 to 6 the delta and 7 the speed. Only events with the
     * literal count 0 match, and for those the test takes the delta times the speed as the
     * velocity.
     */
    private static final Pattern PARTICLE = Pattern.compile(
            "particle minecraft:end_rod at \\((\\S+), (\\S+), (\\S+)\\) count 0 delta \\((\\S+), (\\S+), (\\S+)\\) speed (\\S+)");

    /** Checks each end-rod particle of the last line: its start's distance from center, and whether it moves away from it. */
    private static void assertParticles(class_243 center, double maxDistance, boolean exactDistance, boolean outward) {
        int count = 0;
        // events holds every event of the last run line, ungrouped. The returned lines would not
        // do here, because flush keeps only the first of several alike particle lines.
        for (String event : host.events) {
            Matcher m = PARTICLE.matcher(event);
            if (!m.matches()) continue;
            count++;
            class_243 offset = new class_243(Double.parseDouble(m.group(1)), Double.parseDouble(m.group(2)), Double.parseDouble(m.group(3))).method_1020(center);
            class_243 velocity = new class_243(Double.parseDouble(m.group(4)), Double.parseDouble(m.group(5)), Double.parseDouble(m.group(6))).method_1021(Double.parseDouble(m.group(7)));
            double distance = Math.sqrt(offset.method_1026(offset));
            // With exactDistance the start must lie on a ring: for 0.75 the distance must fall
            // between 0.73 and 0.77. Otherwise it may lie anywhere up to maxDistance + 0.02, so
            // within 0.52 for 0.5.
            assertTrue(exactDistance ? Math.abs(distance - maxDistance) < 0.02 : distance <= maxDistance + 0.02, event);
            // outward asserts the sign of method_1026 between offset and velocity. True needs it
            // to be non-negative, false needs it to be negative.
            assertEquals(outward, offset.method_1026(velocity) >= 0, event);
        }
        // Fails when no particle line matched, so the loop cannot pass on an empty run.
        assertTrue(count > 0);
    }

    @Test
    void blockingAfterAHitParriesTheAttackerThenCoolsDown() {
        // Pam has no coordinates, so the host puts her at 0 64 0; Rex stands three blocks along
        // +z. Coordinates take effect only when all three are given.
        host.run("join Pam");
        host.run("join Rex 0 64 3");
        host.run("Rex attack Pam");
        host.run("Pam hand main shield");
        // Holding a shield without blocking only brings the prompt on the action bar.
        assertTrue(host.run("Pam /Parry 2 3").contains("Pam action bar: §a🛡 Block to Active"));

        host.run("Pam block on");
        // Blocking after Rex's hit gives the parry. Rex gets the payload and slowness, weakness
        // and blindness, each for 200 ticks at amplifier 5, and Pam's blocking is switched off.
        List<String> out = host.run("Pam /Parry 2 3");
        assertTrue(out.contains("payload to Rex: ToggleHudPayload[icon=PARRYED, state=true]"), out.toString());
        assertTrue(out.contains("Rex effect minecraft:slowness: 200 ticks, amplifier 5"), out.toString());
        assertTrue(out.contains("Rex effect minecraft:weakness: 200 ticks, amplifier 5"), out.toString());
        assertTrue(out.contains("Rex effect minecraft:blindness: 200 ticks, amplifier 5"), out.toString());
        assertTrue(out.contains("Pam blocking: false"), out.toString());
        // Bursting from one block in front of the eyes, looking along +z.
        assertParticles(new class_243(0, 65.62, 1), 0.5, false, true);

        // The host accepts block on only once the world time reaches the player's
        // shieldCooldownEnd. So whether Pam is really blocking here depends on what the parry
        // left.
        host.run("Pam block on");
        assertTrue(host.run("Pam /Parry 2 3").contains("Pam action bar: §a🛡 Block to Active"));
        // Advances the world 100 ticks without running any command.
        host.run("tick 100");
        host.run("Pam block on");
        // A state line is printed only when the value changes. So this assertFalse would also pass
        // if the cooldown text were already showing from before.
        assertFalse(host.run("Pam /Parry 2 3").contains("Pam action bar: §7🛡 in cooldown"));
        host.run("Pam block on");
        assertTrue(host.run("Pam /Parry 2 3").contains("Pam action bar: §7🛡 in cooldown"));
        // 2x runs the command twice with a tick after each, and neither run may print a particle
        // line.
        assertFalse(host.run("Pam 2x /Parry 2 3").stream().anyMatch(l -> l.startsWith("particle")));
        out = host.run("Pam /Parry 2 3");
        // The sound is placed half a block off Pam's position of 0 64 0 on each axis.
        assertTrue(out.contains("sound field_23118 at (0.50, 64.50, 0.50) (players, volume 0.80, pitch 1.00)"), out.toString());
        // Drawn in from 0.75 blocks around half a block in front of the eyes.
        assertParticles(new class_243(0, 65.62, 0.5), 0.75, true, false);
    }

    @Test
    void aParryNeedsAFreshHitAndDebuffsOnlyAPlayerWhoMadeIt() {
        // Cid and Dan stand three blocks apart along z, away from the players of the other tests.
        host.run("join Cid 0 64 -10");
        host.run("join Dan 0 64 -7");
        host.run("Cid hand main shield");
        host.run("Cid /Parry 100 3");
        host.run("Cid block on");
        // Blocking without having been hit gives neither a payload nor an error.
        List<String> out = host.run("Cid /Parry 100 3");
        assertFalse(out.stream().anyMatch(l -> l.contains("error") || l.contains("payload")), out.toString());

        host.run("Dan attack Cid");
        // After Dan's hit, the parry reaches Dan.
        assertTrue(host.run("Cid /Parry 100 3").contains("payload to Dan: ToggleHudPayload[icon=PARRYED, state=true]"));
        host.run("tick 100");
        host.run("Cid block on");
        // After 100 ticks and with no new hit, blocking again sends no payload.
        out = host.run("Cid /Parry 100 3");
        assertFalse(out.stream().anyMatch(l -> l.contains("payload")), out.toString());

        // Dan's effects are cleared first, so any effect the next parry gave him would show.
        host.player("Dan").effects.clear();
        class_1309 mob = new class_1309(null, host.server.method_30002());
        // Cid is hurt through a damage source built from a non-player mob with a null type.
        // Parrying that must leave Dan without effects.
        host.player("Cid").method_5643(new class_1282(mob), 1.0F);
        host.run("Cid /Parry 100 3");
        assertTrue(host.player("Dan").effects.isEmpty(), host.player("Dan").effects.toString());
    }

    @Test
    void eachPlayerHasAWindowOfHisOwn() {
        host.run("join Ann 10 64 0");
        host.run("join Bob 20 64 0");
        // Each player holds a shield, calls Parry once unblocked, then blocks.
        for (String name : List.of("Ann", "Bob")) {
            host.run(name + " hand main shield");
            host.run(name + " /Parry 2 3");
            host.run(name + " block on");
        }
        // The calls alternate, so both players' windows advance together; each call also ticks the
        // world once.
        for (int i = 0; i < 2; i++) {
            host.run("Ann /Parry 2 3");
            host.run("Bob /Parry 2 3");
        }
        // The field is read directly because the output shows state only when it changes. Both
        // players still read Parrying after two calls each, and Ann's third call puts her in
        // cooldown.
        assertEquals("§a🛡 Parrying", host.player("Ann").actionBar);
        assertEquals("§a🛡 Parrying", host.player("Bob").actionBar);
        host.run("Ann /Parry 2 3");
        assertEquals("§7🛡 in cooldown", host.player("Ann").actionBar);
    }
}
