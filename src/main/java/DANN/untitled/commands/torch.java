/*
 * Registers a command for a player tagged "Surv" who holds a torch in the main hand. Among the
 * other players tagged "Killer" within Range blocks and inside a narrow cone around the look, the
 * closest one gets 40 ticks of blindness. Both players then get an action-bar notice. It returns 1
 * when someone is blinded and 0 otherwise.
 */
package DANN.untitled.commands;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.IntegerArgumentType;

import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1802;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3222;

/**
 * Command "torch Range", run every tick: a player tagged "Surv" holding a torch blinds the nearest
 * Killer within Range that they look at.
 */
public class torch {

    public static void register(CommandDispatcher<class_2168> dispatcher) {
        dispatcher.register(class_2170.method_9247("torch")
                .then(class_2170.method_9244("Range", IntegerArgumentType.integer(1))
                        .executes(context -> {
                            class_2168 source = context.getSource();
                            class_3222 player = source.method_9207();
                            class_3218 world = source.method_9225();
                            if (!player.method_5752().contains("Surv") || !player.method_6047().method_31574(class_1802.field_8810)) {
                                return 0;
                            }
                            int range = IntegerArgumentType.getInteger(context, "Range");
                            class_243 lookdir = player.method_5828(1.0F).method_1029();

                            class_3222 target = null;
                            // Distances are compared squared, so no square root is needed. The
                            // cast to double keeps range times range from overflowing int. With
                            // Range 10 the limit is 100, so a Killer 5 blocks away (25) qualifies;
                            // with Range 4 (16) it does not.
                            double bestSq = (double) range * range;
                            for (class_3222 p : world.method_18456()) {
                                if (p == player || !p.method_5752().contains("Killer")) continue;
                                double distSq = p.method_5858(player);
                                // This is the unit vector from the caller's feet to the
                                // candidate's feet, so the dot product with the look direction is
                                // the cosine of the angle between them.
                                class_243 toTarget = p.method_19538().method_1020(player.method_19538()).method_1029();
                                // The same look test as BloodLust, with a cone of about 18 degrees.
                                if (distSq <= bestSq && lookdir.method_1026(toTarget) > 0.95) {
                                    // Because the test uses <=, a tie in distance goes to the
                                    // Killer seen later in the player list. Each accepted target
                                    // also tightens the limit for the rest.
                                    bestSq = distSq;
                                    target = p;
                                }
                            }
                            if (target == null) {
                                return 0;
                            }
                            target.method_6092(new class_1293(class_1294.field_5919, 40, 0));
                            target.method_7353(class_2561.method_43470("§e🔦 You were blinded by a torch"), true);
                            player.method_7353(class_2561.method_43470("§e🔦 Killer blinded!"), true);
                            return 1;
                        })));
    }
}
