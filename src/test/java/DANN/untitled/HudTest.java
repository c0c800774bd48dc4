/*
 * Sends ToggleHudPayload to the client player Cli and checks what the HUD draws on the following
 * ticks. Each drawn texture is reported with its screen position and texture offset.
 */
package DANN.untitled;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import DANN.untitled.network.ToggleHudPayload;
import DANN.untitled.shared.HudIcon;
import host.Host;
import java.util.List;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_310;
import net.minecraft.class_638;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class HudTest {
    private static final Host host = new Host();
    /**
     * 229 is 16 pixels right of centre. BloodLustIcon's formula puts its icon at x 165 and y 102,
     * which implies a scaled half-width of 213 and a half-height of 120.
     */
    private static final String TRAPPED = "untitled:textures/gui/trapped.png at (229, 102) from (0, 0)";
    private static final String PARRYED = "untitled:textures/gui/parryed.png at (229, 102) from (0, 0)";

    /**
     * Cli joins once for the whole class, so every test shares the same player and client.
     */
    @BeforeAll
    static void join() {
        host.run("join Cli");
    }

    private static void send(HudIcon icon, boolean state) {
        ServerPlayNetworking.send(host.player("Cli"), new ToggleHudPayload(icon, state));
    }

    @Test
    void payloadsSwitchTheIconsOnAndOff() {
        send(HudIcon.TRAPPED, true);
        assertTrue(host.run("tick").contains("hud: " + TRAPPED));
        send(HudIcon.TRAPPED, false);
        assertTrue(host.run("tick").contains("hud: nothing"));
    }

    @Test
    void parryedShowsForItsCountdownOrOneMoreFrameWhenTurnedOff() {
        send(HudIcon.PARRYED, true);
        // Once switched on, the parry icon is drawn throughout the 200 ticks and is gone on the
        // 201st.
        List<String> out = host.run("tick 200");
        assertTrue(out.contains("hud: " + PARRYED), out.toString());
        assertFalse(out.contains("hud: nothing"), out.toString());
        assertTrue(host.run("tick").contains("hud: nothing"));

        send(HudIcon.PARRYED, true);
        host.run("tick");
        send(HudIcon.PARRYED, false);
        // When switched off after one tick, it is still drawn for one more tick before it
        // disappears.
        assertFalse(host.run("tick").contains("hud: nothing"));
        assertTrue(host.run("tick").contains("hud: nothing"));
    }

    @Test
    void theBloodlustIconIsDrawnAnimatedWhileActive() {
        send(HudIcon.BLOODLUST, true);
        List<String> out = host.run("tick 10");
        assertTrue(out.contains("hud: untitled:textures/gui/bloodlust.png at (165, 102) from (0, 0)"), out.toString());
        // At five ticks per frame, the strip is sampled within 10 ticks at v 0 and then at v 32,
        // the second frame.
        assertTrue(out.contains("hud: untitled:textures/gui/bloodlust.png at (165, 102) from (0, 32)"), out.toString());
        send(HudIcon.BLOODLUST, false);
        assertTrue(host.run("tick").contains("hud: nothing"));
    }

    @Test
    void aPayloadBeforeTheClientHasAWorldIsDropped() {
        // With no client world, the payload is not kept for later, so restoring the world does not
        // bring the icon back.
        class_310.method_1551().field_1687 = null;
        send(HudIcon.TRAPPED, true);
        class_310.method_1551().field_1687 = new class_638();
        assertFalse(host.run("tick").stream().anyMatch(l -> l.contains("trapped")));
    }
}
