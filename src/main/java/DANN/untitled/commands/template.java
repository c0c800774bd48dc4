/*
 * Registers a command that returns 0 unless the named item is in the main hand. While the item is
 * held, it shows a sneak hint. If the player is also sneaking, it takes one item, plays a sound at
 * the player's block and replaces the hint with an activation notice, returning 1.
 */
package DANN.untitled.commands;

import com.mojang.brigadier.CommandDispatcher;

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
 * Command "template Item", run every tick: the skeleton the item abilities share. Holding Item in
 * the main hand shows the hint; sneaking with it uses one up and activates.
 */
public class template {

    public static void register(CommandDispatcher<class_2168> dispatcher, class_7157 registryAccess) {
        dispatcher.register(class_2170.method_9247("template")
                .then(class_2170.method_9244("Item", class_2287.method_9776(registryAccess))
                        .executes(context -> {
                            class_2168 source = context.getSource();
                            class_3222 player = source.method_9207();
                            class_3218 world = source.method_9225();
                            class_1799 requiredItem = class_2287.method_9777(context, "Item").method_9781(1, false);
                            class_1799 mainHand = player.method_6047();

                            // The comparison is by item type only, so the stack's count and
                            // components do not matter.
                            if (!mainHand.method_31574(requiredItem.method_7909())) {
                                return 0;
                            }
                            // The hint is sent on every call while the item is held, whether or
                            // not the player sneaks. On activation, the next action-bar message
                            // overwrites it.
                            player.method_7353(class_2561.method_43470("§a⚡ Press Sneak to Active"), true);
                            if (player.method_5715()) {
                                mainHand.method_7934(1);
                                world.method_45447(null, player.method_24515(), class_3417.field_14792, class_3419.field_15248);
                                player.method_7353(class_2561.method_43470("§e⚡ Habilidade ativada!"), true);
                                return 1;
                            }
                            return 0;
                        })));
    }
}
