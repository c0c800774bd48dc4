/*
 * Drives the Trap command on a shared Host. A player tagged Killer who sneaks with field_38746 in
 * the main hand places a trap; the trap shows as a spawned block display tagged Trap and debris. A
 * player tagged Surv who stands close enough is caught: she gets the TRAPPED payload and her
 * movement speed and jump strength change until she moves out. Each /Trap line also ticks the
 * world once, so repeat counts such as 6x measure time.
 */
package DANN.untitled;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import host.Host;
import java.util.List;
import net.minecraft.class_5134;
import org.junit.jupiter.api.Test;

class TrapTest {
    private static final Host host = new Host();

    private static boolean placed(List<String> out) {
        // The prefix includes the opening quote of the display's name, and the tags must close the
        // line.
        return out.stream().anyMatch(l -> l.startsWith("spawned class_8115['minecraft:block_display'") && l.endsWith("tags [Trap, debris]"));
    }

    @Test
    void aKillerSneakingWithTheTrapItemPlacesATrapAfterDurationThenCoolsDown() {
        host.run("join Ken");
        host.run("Ken tag Killer");
        // Three items in hand; the assertion below shows one is used up per placed trap.
        host.run("Ken hand main field_38746 3");
        host.run("Ken sneak on");
        // Two calls place nothing and the third does. After that, six calls place nothing and the
        // next placement falls within calls 7 to 9.
        assertFalse(placed(host.run("Ken 2x /Trap 2 5")));
        List<String> out = host.run("Ken /Trap 2 5");
        assertTrue(placed(out), out.toString());
        assertTrue(out.contains("Ken main hand: 2 minecraft:field_38746"), out.toString());
        assertFalse(placed(host.run("Ken 6x /Trap 2 5")));
        assertTrue(placed(host.run("Ken 3x /Trap 2 5")));
    }

    @Test
    void aSurvivorWithinTheRadiusIsCaughtAndLetGoOnLeaving() {
        host.run("join Kat 50 64 0");
        host.run("Kat tag Killer");
        host.run("Kat hand main field_38746");
        host.run("Kat sneak on");
        // Kat calls twice before Sue joins 2.2 blocks away along z.
        host.run("Kat 2x /Trap 1 50");
        host.run("join Sue 50 64 2.2");
        host.run("Sue tag Surv");

        // Sue's call catches her: the payload is on, safeFangs spawn, movement speed is 0.01 and
        // jump strength is 0.
        List<String> out = host.run("Sue /Trap 1 50");
        assertTrue(out.contains("payload to Sue: ToggleHudPayload[icon=TRAPPED, state=true]"), out.toString());
        assertTrue(out.stream().anyMatch(l -> l.startsWith("spawned safeFangs")), out.toString());
        assertEquals(0.01, host.player("Sue").method_5996(class_5134.field_23719).method_6201());
        assertEquals(0.0, host.player("Sue").method_5996(class_5134.field_23728).method_6201());
        // While she is still caught, a further call spawns nothing more.
        assertFalse(host.run("Sue /Trap 1 50").stream().anyMatch(l -> l.startsWith("spawned")));

        // At 2.2 she was caught and at 2.4 she is let go, so the catch distance lies between the
        // two. Speed and jump strength then read 0.1 and 0.4.
        host.run("Sue pos 50 64 2.4");
        out = host.run("Sue /Trap 1 50");
        assertTrue(out.contains("payload to Sue: ToggleHudPayload[icon=TRAPPED, state=false]"), out.toString());
        assertEquals(0.1, host.player("Sue").method_5996(class_5134.field_23719).method_6201());
        assertEquals(0.4, host.player("Sue").method_5996(class_5134.field_23728).method_6201());
    }
}
