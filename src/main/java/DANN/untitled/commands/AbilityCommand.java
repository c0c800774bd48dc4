/*
 * Implements a hold-to-charge ability driven by repeated runs of /ability <Time> <Item> <Flag>.
 * Each run adds one charge while the player holds the given item in the off hand and shows a
 * five-segment bar on the action bar. Once the charge reaches Time and the player sneaks, it marks
 * the scoreboard objective named from Flag, consumes the off-hand stack, and plays particles and a
 * sound. Charge is kept per player UUID between runs and resets whenever the item is not in the
 * off hand.
 */
package DANN.untitled.commands;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.IntegerArgumentType;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.class_1799;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2287;
import net.minecraft.class_2290;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_7157;

public class AbilityCommand {


    /**
     * Shared by all players and only ever set to true here. Once any player has activated, the
     * clearing message in the else branch is skipped for everyone.
     */
    private static boolean Complete = false;
    /**
     * Charge per player, held in memory only, so a restart starts every player at 0.
     */
    private static final Map<UUID, Integer> playerCharge = new HashMap<>();


    /**
     * Time has a minimum of 1, which keeps the division that builds the bar away from zero. Flag
     * may be any integer, including a negative one.
     */
    public static void register(CommandDispatcher<class_2168> dispatcher, class_7157 registryAccess) {
        dispatcher.register(class_2170.method_9247("ability")
                .then(class_2170.method_9244("Time", IntegerArgumentType.integer(1))
                        .then(class_2170.method_9244("Item", class_2287.method_9776(registryAccess))
                                .then(class_2170.method_9244("Flag", IntegerArgumentType.integer())
                                        .executes(context -> {
                                            class_2168 source = context.getSource();
                                            class_3218 world = source.method_9225();
                                            class_3222 player = source.method_9207();
                                            int Flag = IntegerArgumentType.getInteger(context, "Flag");
                                            int maxCharge = IntegerArgumentType.getInteger(context, "Time");
                                            class_2290 itemArg = class_2287.method_9777(context, "Item");
                                            // Only the item type of this stack is compared below;
                                            // its count and components play no part.
                                            class_1799 requiredItem = itemArg.method_9781(1, false);
                                            class_1799 offHand = player.method_6079();
                                            class_1799 mainHand = player.method_6047();

                                            UUID playerId = player.method_5667();
                                            int Charge = playerCharge.getOrDefault(playerId, 0);

                                            // The main-hand hint is sent first, so when the item
                                            // is also in the off hand, the later action-bar
                                            // messages of this same run replace it.
                                            if (mainHand.method_31574(requiredItem.method_7909())) {
                                                player.method_7353(class_2561.method_43470("§a⚡ Press F to Activate"), true);
                                            }
                                            if (offHand.method_31574(requiredItem.method_7909())) {
                                                // Charge stops growing at maxCharge, so extra runs
                                                // while waiting for a sneak leave it there.
                                                if (Charge < maxCharge) {
                                                    Charge++;
                                                    playerCharge.put(playerId, Charge);

                                                    int totalBars = 5;
                                                    // Floor of the charged fraction of five bars, e.g.
                                                    // Charge 9 of maxCharge 20 gives (9/20)*5 = 2.25, so
                                                    // 2 green and 3 grey bars.
                                                    int filledBars = (int) ((Charge / (float) maxCharge) * totalBars);

                                                    StringBuilder bar = new StringBuilder();
                                                    for (int i = 0; i < totalBars; i++) {
                                                        bar.append(i < filledBars ? "§a▮" : "§7▮");
                                                    }

                                                    player.method_7353(class_2561.method_43470("§a⚡ in Charge: " + bar), true);
                                                }
                                                // This also runs in the same call that reaches
                                                // maxCharge, so the full bar is replaced at once by
                                                // the sneak prompt.
                                                if (Charge >= maxCharge) {
                                                    player.method_7353(class_2561.method_43470("§a⚡ Sneak para ativar!"), true);
                                                }

                                                // Activation needs both a full charge and sneaking
                                                // in the same run.
                                                if (Charge >= maxCharge && player.method_5715()) {
                                                    player.method_7353(class_2561.method_43470("§e⚡ Habilidade ativada!"), true);
                                                    // Resetar
                                                    Complete = true;
                                                    playerCharge.put(playerId, 0);
                                                    // Runs the scoreboard command with the player's own
                                                    // source raised to level 2, which the scoreboard
                                                    // command needs, so the objective name is built from
                                                    // Flag, e.g. Flag 2 targets ScoreFlag2.
                                                    player.method_5682().method_3734().method_44252(
                                                            player.method_5671().method_9206(2),
                                                            "scoreboard players set " + player.method_5477().getString() + " ScoreFlag" + Flag + " 1"
                                                    );
                                                    // Removes the off-hand stack's whole count, not just
                                                    // one item.
                                                    offHand.method_7934(offHand.method_7947());
                                                    class_243 eyePos = player.method_31166(1.0F);
                                                    // Spawns 15 particles around the eye position,
                                                    // spread 0.5 on each axis, at speed 0.1.
                                                    world.method_14199(class_2398.field_11246, eyePos.method_10216(), eyePos.method_10214(), eyePos.method_10215(), 15, 0.5, 0.5, 0.5, 0.1);
                                                    world.method_45447(
                                                            null,
                                                            player.method_24515(),
                                                            class_3417.field_14792,
                                                            class_3419.field_15248
                                                    );
                                                    // 1 is returned only on activation; every other path
                                                    // ends at return 0.
                                                    return 1;
                                                }
                                            } else {
                                                // Any run without the item in the off hand drops the
                                                // charge back to 0, so charging must be unbroken.
                                                playerCharge.put(playerId, 0);
                                                if (!Complete) {
                                                    // An empty action-bar message clears whatever was
                                                    // shown there.
                                                    player.method_7353(class_2561.method_43470(""), true);
                                                }
                                            }

                                            return 0;
                                        })
                                )
                        )
                )
        );
    }
}
