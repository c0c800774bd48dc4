/*
 * Adds extra wear to the item in the player's main hand. The valor argument is added to the
 * stack's damage. If the total reaches the maximum, the item breaks with particles and a sound;
 * otherwise the new damage is stored and the remaining durability is reported. An empty hand or an
 * item without durability ends the command early with a message, and every path returns 1.
 */
package DANN.untitled.commands;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.IntegerArgumentType;

import net.minecraft.class_1799;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;

public class RetiraDurabilidade {
    public static void register(CommandDispatcher<class_2168> dispatcher) {
        dispatcher.register(
                class_2170.method_9247("retiradura")
                        .then(class_2170.method_9244("valor", IntegerArgumentType.integer(1))
                                .executes((context) -> {
                                    class_2168 source = context.getSource();
                                    class_3222 player = source.method_9207();
                                    class_3218 world = source.method_9225();
                                    int valor = IntegerArgumentType.getInteger(context, "valor");
                                    class_1799 stack = player.method_6047();
                                    if (stack.method_7960()) {
                                        source.method_9226(()-> class_2561.method_30163("Você não está segurando nada."), false);
                                        return 1;
                                    }

                                    if (!stack.method_7963()) {
                                        source.method_9226(()->class_2561.method_30163("Este item não possui durabilidade."), false);
                                        return 1;
                                    }

                                    int current = stack.method_7919();
                                    int max = stack.method_7936();
                                    // Damage counts up from 0, so remaining durability is max
                                    // minus damage. For example, current 100 plus valor 30 with
                                    // max 250 gives 130, and the message shows 120/250.
                                    int novoDano = current + valor;

                                    // Landing exactly on max already counts as breaking (current
                                    // 240 plus 10 with max 250), so a damage equal to max is never
                                    // stored.
                                    if (novoDano >= max) {
                                        class_243 eyePos = player.method_31166(0.0f);
                                        world.method_14199(
                                                class_2398.field_11246,
                                                eyePos.method_10216(), eyePos.method_10214(), eyePos.method_10215(),
                                                15, 0.3, 0.3, 0.3, 0.1
                                        );
                                        world.method_45447(null, player.method_24515(), class_3417.field_15075, class_3419.field_15248);
                                        // Breaking is done by removing one item from the stack
                                        // rather than by setting the damage; for a single item
                                        // this leaves the hand empty.
                                        stack.method_7934(1); // quebra o item
                                        source.method_9226(()->class_2561.method_30163("💥 O item quebrou!"), false);
                                    } else {
                                        stack.method_7974(novoDano);
                                        source.method_9226(()->class_2561.method_30163("Durabilidade reduzida: " + (max - novoDano) + "/" + max), false);
                                    }

                                    return 1;
                                })));
    }
}
