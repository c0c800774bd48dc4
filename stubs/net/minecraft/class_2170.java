// Stand-in for Minecraft's CommandManager: the server's dispatcher, with the one vanilla command the
// mod runs, "scoreboard players set <holder> <objective> <value>", which creates a missing objective and,
// as in the game, needs permission level 2.
package net.minecraft;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.arguments.IntegerArgumentType;
import com.mojang.brigadier.builder.ArgumentBuilder;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

public class class_2170 {
    private final CommandDispatcher<class_2168> dispatcher = new CommandDispatcher<>();

    public class_2170() {
        ArgumentType<String> word = w -> w;
        // This is the only vanilla command registered; in the game, targets also takes entity
        // selectors and the scoreboard tree has many more branches.
        dispatcher.register(method_9247("scoreboard").then(method_9247("players").then(method_9247("set")
                .then(method_9244("targets", word).then(method_9244("objective", word)
                        .then(method_9244("score", IntegerArgumentType.integer()).executes(context -> {
                            // The game checks level 2 as a requirement on the scoreboard node, so
                            // parsing fails early; here the check runs only inside the command
                            // body.
                            if (!context.getSource().method_9259(2)) {
                                throw new CommandSyntaxException("Unknown or incomplete command: scoreboard");
                            }
                            String holder = context.getArgument("targets", String.class);
                            String name = context.getArgument("objective", String.class);
                            int score = IntegerArgumentType.getInteger(context, "score");
                            class_269 scoreboard = context.getSource().method_9211().method_3845();
                            class_266 objective = scoreboard.method_1170(name);
                            if (objective == null) {
                                objective = scoreboard.method_1168(name);
                            }
                            scoreboard.method_1180(class_9015.method_55422(holder), objective).method_55410(score);
                            context.getSource().method_9226(() -> class_2561.method_43470("Set [" + name + "] for " + holder + " to " + score), true);
                            return 1;
                        })))))));
    }

    public static ArgumentBuilder<class_2168> method_9247(String literal) {
        return new ArgumentBuilder<>(literal, null);
    }

    public static <T> ArgumentBuilder<class_2168> method_9244(String name, ArgumentType<T> type) {
        return new ArgumentBuilder<>(name, type);
    }

    public CommandDispatcher<class_2168> method_9235() {
        return dispatcher;
    }

    public void method_44252(class_2168 source, String command) {
        try {
            dispatcher.execute(command.startsWith("/") ? command.substring(1) : command, source);
        } catch (CommandSyntaxException e) {
            source.method_9213(class_2561.method_43470(e.getMessage()));
        } catch (RuntimeException e) {
            source.method_9213(class_2561.method_43470("An unexpected error occurred trying to execute that command: " + e));
        }
    }

    public enum class_5364 {
    }
}
