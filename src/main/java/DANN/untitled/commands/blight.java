/*
 * Registers a command for a player with the "Killer" tag who is sprinting. It replaces their
 * velocity with their look direction scaled by Speed and shows an action-bar notice. It returns 1
 * when it acts and 0 otherwise.
 */
package DANN.untitled.commands;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.FloatArgumentType;

import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_3222;

/**
 * Command "blight Speed", run every tick: a player tagged "Killer" who sprints rushes along the
 * direction they look.
 */
public class blight {

    public static void register(CommandDispatcher<class_2168> dispatcher) {
        dispatcher.register(class_2170.method_9247("blight")
                .then(class_2170.method_9244("Speed", FloatArgumentType.floatArg(0.0f))
                        .executes(context -> {
                            class_3222 player = context.getSource().method_9207();
                            if (!player.method_5752().contains("Killer") || !player.method_5624()) {
                                return 0;
                            }
                            // The rotation vector has unit length, so the resulting speed equals
                            // Speed. Looking along (1, 0, 0) with Speed 2 gives (2, 0, 0), and
                            // Speed 0 stops the player.
                            class_243 velocity = player.method_5828(1.0F).method_1021(FloatArgumentType.getFloat(context, "Speed"));
                            player.method_18800(velocity.field_1352, velocity.field_1351, velocity.field_1350);
                            player.field_6037 = true; // Força o client a acatar
                            player.method_7353(class_2561.method_43470("§4☠ Blight Rush"), true);
                            return 1;
                        })));
    }
}
