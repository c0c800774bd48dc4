/*
 * Sets up the mod's shared side: each time the game fires command registration, it adds each
 * command class's tree to the dispatcher. At startup it also registers the server-to-client
 * payload type for HUD toggles, so the server can later send ToggleHudPayload to clients. The
 * payload registration runs once, while the command lambda runs on every registration event.
 */
package DANN.untitled;

import DANN.untitled.commands.AbilityCommand;
import DANN.untitled.commands.AbilityViewer;
import DANN.untitled.commands.BloodLust;
import DANN.untitled.commands.Chain;
import DANN.untitled.commands.Parry;
import DANN.untitled.commands.RetiraDurabilidade;
import DANN.untitled.commands.Trap;
import DANN.untitled.commands.Wraith;
import DANN.untitled.commands.blight;
import DANN.untitled.commands.commands;
import DANN.untitled.commands.debugCommands;
import DANN.untitled.commands.raycastTest;
import DANN.untitled.commands.template;
import DANN.untitled.commands.torch;
import DANN.untitled.network.ToggleHudPayload;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;

public class Untitled implements ModInitializer {

    @Override
    public void onInitialize() {

        //#region Commands
        CommandRegistrationCallback.EVENT.register((dispatcher, registryAccess, environment) -> {
            // Each class adds its own root literal to the same dispatcher. Some also take
            // registryAccess, which they need for arguments that resolve registry entries;
            // AbilityCommand, for example, uses it to build its item argument.
            AbilityViewer.register(dispatcher);
            commands.register(dispatcher);
            RetiraDurabilidade.register(dispatcher);
            AbilityCommand.register(dispatcher, registryAccess);
            raycastTest.register(dispatcher, registryAccess);
            blight.register(dispatcher);
            torch.register(dispatcher);
            Chain.register(dispatcher);
            template.register(dispatcher, registryAccess);
            Wraith.register(dispatcher, registryAccess);
            Parry.register(dispatcher);
            BloodLust.register(dispatcher);
            Trap.register(dispatcher);
            debugCommands.DebugBloodLust(dispatcher);
        });
        //#endregion

        PayloadTypeRegistry.playS2C().register(ToggleHudPayload.ID, ToggleHudPayload.CODEC);

        System.out.println("[Untitled] Mod inicializado com sucesso!");
    }
}
