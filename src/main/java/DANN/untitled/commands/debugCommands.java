package DANN.untitled.commands;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.IntegerArgumentType;

import net.minecraft.class_2168;
import net.minecraft.class_2170;

/**
 * Commands for testing the abilities by hand.
 */
public class debugCommands {

    /**
     * "DebugBloodLust value" sets the runner's Bloodlust points, speed and HUD at once.
     */
    public static void DebugBloodLust(CommandDispatcher<class_2168> dispatcher) {
        // value has no bounds, so zero and negative values reach debugBlood unchanged.
        dispatcher.register(class_2170.method_9247("DebugBloodLust")
                .then(class_2170.method_9244("value", IntegerArgumentType.integer())
                        .executes(context -> {
                            class_2168 source = context.getSource();
                            // The command needs a player source: method_9207 throws for any other.
                            BloodLust.debugBlood(source.method_9207(), IntegerArgumentType.getInteger(context, "value"), source.method_9225());
                            return 1;
                        })));
    }
}
