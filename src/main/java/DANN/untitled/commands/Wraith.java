/*
 * Registers a command meant to run each tick for a player. When that player has the "Killer"
 * command tag, holds the named item in the main hand and is sneaking, it takes one item from that
 * stack. It then applies invisibility for Duration ticks, plays a bell sound at the player's block
 * and shows an action-bar notice. It returns 1 when it fires and 0 otherwise.
 */
package DANN.untitled.commands;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.IntegerArgumentType;

import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1799;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2287;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_7157;

/**
 * Command "Wraith Duration Item", run every tick: a player tagged "Killer" who sneaks with Item in
 * the main hand uses one up and turns invisible for Duration ticks.
 */
public class Wraith {

    public static void register(CommandDispatcher<class_2168> dispatcher, class_7157 registryAccess) {
        dispatcher.register(class_2170.method_9247("Wraith")
                .then(class_2170.method_9244("Duration", IntegerArgumentType.integer(1))
                        .then(class_2170.method_9244("Item", class_2287.method_9776(registryAccess))
                                .executes(context -> {
                                    class_2168 source = context.getSource();
                                    class_3222 player = source.method_9207();
                                    class_3218 world = source.method_9225();
                                    int duration = IntegerArgumentType.getInteger(context, "Duration");
                                    // A one-count stack is built from the argument only to read
                                    // its item type, so the check below matches any held stack of
                                    // that item.
                                    class_1799 requiredItem = class_2287.method_9777(context, "Item").method_9781(1, false);
                                    class_1799 mainHand = player.method_6047();

                                    // If any of the three checks fails, inventory, effects and
                                    // sound are left untouched. Duration cannot be below 1,
                                    // because the argument type rejects it at parse time.
                                    if (player.method_5752().contains("Killer") && mainHand.method_31574(requiredItem.method_7909()) && player.method_5715()) {
                                        // Takes a single item from the held stack, so a stack of 2
                                        // becomes 1 and a stack of 1 becomes empty.
                                        mainHand.method_7934(1);
                                        player.method_6092(new class_1293(class_1294.field_5905, duration, 0));
                                        world.method_8396(null, player.method_24515(), class_3417.field_17265, class_3419.field_15248, 1.0F, 1.0F);
                                        player.method_7353(class_2561.method_43470("§8👻 Wraith: invisible"), true);
                                        return 1;
                                    }
                                    return 0;
                                }))));
    }
}
