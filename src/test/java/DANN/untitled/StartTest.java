/*
 * Builds a Host while capturing standard output; building it loads the mod's entrypoints and fires
 * command registration. The test then checks the start line printed, the names under the command
 * tree's root, the registered ToggleHudPayload type and the reply to /commands.
 */
package DANN.untitled;

import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import DANN.untitled.network.ToggleHudPayload;
import com.mojang.brigadier.tree.CommandNode;
import host.Host;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.stream.Collectors;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import org.junit.jupiter.api.Test;

class StartTest {
    private static final List<String> COMMANDS = List.of("AbilityViewer", "BloodLust", "Chain", "DebugBloodLust", "Parry", "Trap",
            "Wraith", "ability", "blight", "commands", "raycastTest", "retiradura", "template", "torch");

    @Test
    void startRegistersEveryCommandAndThePayloadAndPrintsTheStartLine() {
        // System.out is swapped only around the constructor and restored in finally, so a failed
        // load still leaves the console in place.
        PrintStream console = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed, true, StandardCharsets.UTF_8));
        Host host;
        try {
            host = new Host();
        } finally {
            System.setOut(console);
        }
        assertTrue(printed.toString(StandardCharsets.UTF_8).contains("[Untitled] Mod inicializado com sucesso!"));
        // containsAll lets other commands, such as scoreboard, sit in the tree without failing the
        // test.
        List<String> registered = host.server.method_3734().method_9235().getRoot().getChildren().stream()
                .map(CommandNode::getName).collect(Collectors.toList());
        assertTrue(registered.containsAll(COMMANDS), registered.toString());
        assertNotNull(PayloadTypeRegistry.playS2C().get(ToggleHudPayload.ID));

        host.run("join Ada");
        // The expected text is in character-code order, with uppercase names first. It also lists
        // scoreboard, which COMMANDS leaves out.
        assertTrue(host.run("Ada /commands").contains("Ada chat: §6Commands: §fAbilityViewer, BloodLust, Chain, DebugBloodLust, Parry, Trap, "
                + "Wraith, ability, blight, commands, raycastTest, retiradura, scoreboard, template, torch"));
    }
}
