/*
 * Registers a command that sends the caller one line naming every top-level node of the dispatcher
 * it lives in, comma-separated.
 */
package DANN.untitled.commands;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.tree.CommandNode;

import java.util.stream.Collectors;

import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2561;

/**
 * Command "commands": lists in chat, sorted, every command registered in the dispatcher.
 */
public class commands {

    public static void register(CommandDispatcher<class_2168> dispatcher) {
        dispatcher.register(class_2170.method_9247("commands")
                .executes(context -> {
                    // The names are read at call time, so commands registered after this one are
                    // listed too. Natural String order places uppercase names before lowercase
                    // ones.
                    String names = dispatcher.getRoot().getChildren().stream()
                            .map(CommandNode::getName)
                            .sorted()
                            .collect(Collectors.joining(", "));
                    context.getSource().method_9226(() -> class_2561.method_43470("§6Commands: §f" + names), false);
                    return 1;
                }));
    }
}
