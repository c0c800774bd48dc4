/*
 * Runs the "ability" command through a Host shared by the class, which performs scripted player
 * actions and returns the output lines. Each test joins its own player. The tests cover off-hand
 * charging, activation on sneak and the score it sets, losing the charge, and an unknown item.
 */
package DANN.untitled;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import host.Host;
import java.util.List;
import net.minecraft.class_269;
import org.junit.jupiter.api.Test;

class AbilityCommandTest {
    private static final Host host = new Host();

    @Test
    void chargesInTheOffHandAndActivatesOnSneakAtFullCharge() {
        host.run("join Leo");
        host.run("Leo hand off chain 3");
        // Each of the two calls adds one green segment to the five-segment charge bar.
        List<String> out = host.run("Leo 2x /ability 4 chain 7");
        assertTrue(out.contains("Leo action bar: §a⚡ in Charge: §a▮§7▮§7▮§7▮§7▮"), out.toString());
        assertTrue(out.contains("Leo action bar: §a⚡ in Charge: §a▮§a▮§7▮§7▮§7▮"), out.toString());
        host.run("Leo sneak on");
        // With sneak on, this call still leaves the off-hand stack in place. The following call
        // activates, empties the off hand and sets ScoreFlag7 to 1.
        assertFalse(host.run("Leo /ability 4 chain 7").contains("Leo off hand: empty"));

        out = host.run("Leo /ability 4 chain 7");
        assertTrue(out.contains("Leo chat: Set [ScoreFlag7] for Leo to 1"), out.toString());
        assertTrue(out.contains("Leo off hand: empty"), out.toString());
        assertTrue(out.contains("Leo action bar: §e⚡ Habilidade ativada!"), out.toString());
        class_269 scoreboard = host.server.method_3845();
        // Besides checking the chat line, the test reads the score straight from the server
        // scoreboard.
        assertEquals(1, scoreboard.method_1180(host.player("Leo"), scoreboard.method_1170("ScoreFlag7")).method_55409());
    }

    @Test
    void losesTheChargeWhenTheItemLeavesTheOffHandAndRefusesAnUnknownItem() {
        host.run("join Max");
        host.run("Max hand off chain");
        host.run("Max 3x /ability 4 chain 1");
        // One call with an empty off hand drops the three charges, so the bar restarts at one
        // segment.
        host.run("Max hand off empty");
        host.run("Max /ability 4 chain 1");
        host.run("Max hand off chain");
        assertTrue(host.run("Max /ability 4 chain 1").contains("Max action bar: §a⚡ in Charge: §a▮§7▮§7▮§7▮§7▮"));
        assertTrue(host.run("Max /ability 4 nosuch 1").contains("Max error: Unknown item 'nosuch'"));
    }
}
