/*
 * Runs a charge-and-release ability whose progress is kept between runs of the Chain command, so
 * it is meant to be executed repeatedly for the same player. While the off hand holds the chosen
 * item, each run adds rate to that player's charge and shows a five-segment bar. Sneaking at full
 * charge uses up the off-hand stack and sets the player's action flag. While the flag is set, each
 * run pins every player tagged Killer with a typed-out message, then ends the cycle with a
 * particle burst. Charge and the flag are kept per player UUID, while tempT, Tempo and the killers
 * set are shared by every runner.
 */
package DANN.untitled.commands;

import DANN.untitled.entitys.safeFangs;
import DANN.untitled.network.ToggleHudPayload;
import DANN.untitled.shared.HudIcon;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.IntegerArgumentType;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_124;
import net.minecraft.class_1299;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;

public class Chain {

    /**
     * Blink counter for the MAX label. It only advances on runs where a charge is full, and it is
     * not kept per player, so two charged players advance it together.
     */
    static int tempT = 0;
    static int tempT1 = 0;
    /**
     * Tempo is a countdown shared across all users and all killers. It starts at 200 and goes down
     * once per call of the release, however many killers there are.
     */
    static int Tempo = 200;
    static class_3222 Killer;

    /**
     * Rebuilt from scratch on every release run, so it only holds the UUIDs that carry the Killer
     * tag in the runner's world at that moment.
     */
    private static final Set<UUID> killers = new HashSet<>();
    /**
     * Charge per player UUID, written back on every run where the off hand holds the item, and
     * reset to 0 on any run where it does not.
     */
    private static final Map<UUID, Integer> playerCharge = new HashMap<>();
    /**
     * Per-player release flag. It is set by sneaking at full charge and cleared only when a cycle
     * ends, so the release keeps running on later runs even after the item is gone.
     */
    private static final Map<UUID, Boolean> Action = new HashMap<>();

    /**
     * Registers Chain with two integer arguments: rate (at least 1) and Max (no lower bound). All
     * the work happens inside the executes lambda, which always returns 1.
     */
    public static void register(CommandDispatcher<class_2168> dispatcher) {
        dispatcher.register(class_2170.method_9247("Chain")
                .then(class_2170.method_9244("rate", IntegerArgumentType.integer(1))
                        .then(class_2170.method_9244("Max", IntegerArgumentType.integer())
                                .executes((context) -> {
                                    class_2168 source = context.getSource();
                                    class_3218 world = source.method_9225();
                                    class_3222 player = source.method_9207();
                                    int rate = IntegerArgumentType.getInteger(context, "rate");
                                    int Max = IntegerArgumentType.getInteger(context, "Max");

                                    class_1799 offHand = player.method_6079();
                                    class_1799 mainHand = player.method_6047();
                                    UUID playerId = player.method_5667();

                                    int Charge = playerCharge.getOrDefault(playerId, 0);
                                    boolean action = Action.getOrDefault(playerId, false);

                                    // The main-hand check only shows the hint; charging depends
                                    // solely on the off hand.
                                    if(mainHand.method_31574(class_1802.field_23983)) {
                                        player.method_7353(class_2561.method_43470("§a Press F to Charge / Sneak to Activate"), true);
                                    }
                                    if (offHand.method_31574(class_1802.field_23983)) {
                                            // Charge grows by rate on every run while the off hand
                                            // holds the item, sneaking or not. With rate 3 and Max
                                            // 30 it is full on the tenth run.
                                            Charge += rate;

                                        // Barra visual
                                        int totalBars = 5;
                                        // The bar uses the charge before it is clamped to Max.
                                        // Float division keeps the fraction until the cast
                                        // truncates it: Charge 30 of Max 100 gives 1.5, so one of
                                        // five segments is green. Only a charge at or above Max
                                        // fills all five.
                                        int filledBars = (int) ((float) Charge / Max * totalBars);
                                        StringBuilder bar = new StringBuilder();
                                        for (int i = 0; i < totalBars; i++) {
                                            bar.append(i < filledBars ? "§a▮" : "§7▮");
                                        }

                                        // This sound only plays when the charge lands on a
                                        // multiple of 10, so with rate 3 it sounds at 30, 60 and
                                        // so on, and with rate 7 only at 70, 140 and so on. Pitch
                                        // is 0.5 plus the fraction charged: 50 of 100 gives 1.0.
                                        if(Charge % 10 == 0) {
                                            float basePitch = 0.5f;
                                            float pitch = basePitch + (float) Charge / Max;
                                            world.method_43128(
                                                    null,
                                                    player.method_23317(), player.method_23318(), player.method_23321(),
                                                    class_3417.field_14627,
                                                    class_3419.field_15248,
                                                    1f, pitch
                                            );
                                        }

                                        // This cue needs the charge to land exactly on Max - 1.
                                        // With rate 1 and Max 100 that happens at 99; larger steps
                                        // can jump past it.
                                        if (Charge == Max - 1) {
                                            world.method_8396(null, player.method_24515(), class_3417.field_14627, class_3419.field_15248, 1.0f, 1.5f);
                                        }
                                        if (Charge >= Max) {
                                            Charge = Max;

                                            // tempT counts runs spent at full charge. Values 1 to
                                            // 4 show the plain bar, 5 to 10 add the bold MAX
                                            // label, and 10 wraps back to 0, so the label blinks
                                            // on a ten-run cycle.
                                            tempT++;

                                            if (tempT>= 5) {
                                            player.method_7353(class_2561.method_43470(" §7 🔗Charge: " + bar + "§l MAX"), true);
                                            if (tempT >= 10) {
                                                tempT = 0; // Reset timer after a cycle
                                            }
                                        } else {
                                            // Keep the bar updated
                                            player.method_7353(class_2561.method_43470("§7 🔗Charge: " + bar), true);
                                        }
                                    } else {
                                        player.method_7353(class_2561.method_43470("§7 🔗Charge: " + bar), true);
                                    }
                                        // The charge is saved after clamping, so the stored value
                                        // never exceeds the Max of that run.
                                        playerCharge.put(playerId, Charge);

                                        if (player.method_5715()) {
                                            if (Charge >= Max){
                                            // Shrinking the off-hand stack by its whole count
                                            // empties it. On the next run the off-hand check then
                                            // fails and the charge drops back to 0, so another
                                            // release needs new items and a full recharge.
                                            offHand.method_7934(offHand.method_7947());
                                            action = true;
                                            Action.put(playerId, action);
                                        }
                                    }
                                } else {
                                        Charge = 0;
                                        playerCharge.put(playerId, Charge);
                                    }

                                    // The flag may have been set a few lines above, so the release
                                    // starts on the same run as the sneak that triggered it.
                                    if(action) {
                                        player.method_7353(class_2561.method_43470("TESTE"), true);

                                        // Only players in the runner's own world are scanned for
                                        // the tag.
                                        killers.clear();
                                        for (class_3222 p : world.method_18456()) {
                                            if (p.method_5752().contains("Killer")) {
                                                killers.add(p.method_5667());
                                            }
                                        }

                                        Tempo--;
                                        for (UUID killerId : killers) {
                                            class_3222 Killer = (class_3222) world.method_18470(killerId);
                                            // A player who gets the Killer tag after Tempo 199 is
                                            // pinned for the rest of the cycle, but gets no HUD
                                            // icon or fangs, because the setup only runs at that
                                            // value.
                                            if(Tempo >= 0) {
                                                // The setup runs only on the first call of a cycle:
                                                // it shows the HUD icon on each killer and spawns
                                                // fangs under them with a lifetime argument of 200.
                                                if (Tempo == 199) {
                                                    player.method_7353(class_2561.method_43470("TESTE1"), false);
                                                    ToggleHudPayload THP = new ToggleHudPayload(HudIcon.CONSTRAINED, true );
                                                    assert Killer != null;
                                                    ServerPlayNetworking.send(Killer, THP);
                                                    player.method_7353(class_2561.method_43470("TESTE2"), false);
                                                    safeFangs SF = new safeFangs(class_1299.field_6060, world, 200);
                                                    SF.method_5808(
                                                            Killer.method_23317(),
                                                            Killer.method_23318(),
                                                            Killer.method_23321(),
                                                            Killer.method_36454(),
                                                            0.0F
                                                    );
                                                    world.method_8649(SF);
                                                }
                                                // These steps repeat on every pinned run: velocity
                                                // is zeroed, sprinting is turned off, the flag field
                                                // is raised, and the float field is set back to 0.
                                                Killer.method_18800(0, 0, 0);
                                                Killer.method_5728(false);
                                                Killer.field_6037 = true; // Força o client a acatar
                                                Killer.field_6017 = 0f;

                                                String msg = "⛓ You are Constrained ⛓";
                                                int DelayPerChar = 2;
                                                // The message is typed out at one character per two
                                                // runs. Tempo 199 gives index 0 (just the first ⛓),
                                                // while 198 and 197 both give index 1. The message
                                                // is 23 characters long, so typing ends at Tempo 155
                                                // (index 22). The full text then stays up through
                                                // Tempo 41, and from Tempo 40 down to 0 nothing is
                                                // sent.
                                                int index = (200 - Tempo) / DelayPerChar;

                                                if (index < msg.length()) {
                                                    String partial = msg.substring(0, index + 1);
                                                    Killer.method_7353(class_2561.method_43470(partial).method_27692(class_124.field_1063), true);
                                                    // Som ao escrever uma letra (só a cada 2 letras pra não ficar irritante)
                                                    if (index % 2 == 0) {
                                                        // Each index lasts two runs, so the sound plays on
                                                        // both runs of every even index: Tempo 199 for index
                                                        // 0, then 196 and 195 for index 2.
                                                        world.method_8396(null, Killer.method_24515(), class_3417.field_14627, class_3419.field_15248, 0.5f, 0.5f);
                                                    }
                                                } else if (Tempo > 40) {
                                                    Killer.method_7353(class_2561.method_43470(msg).method_27692(class_124.field_1063), true);
                                                }
                                                // The particle burst below runs only once Tempo has
                                                // gone below 0.
                                                continue;
                                            }
                                            assert Killer != null;
                                            // The burst centre is the midpoint of the killer's
                                            // position and eye position. Each of the 67 iterations
                                            // picks a random point up to 3 blocks out in x and z
                                            // and up to 2 in y, and turns the direction towards it
                                            // into a velocity of length 0.5.
                                            class_243 center = Killer.method_19538().method_1019(Killer.method_33571()).method_1021(0.5);
                                            for (int i = 0; i < 67; i++) {
                                                double px = center.field_1352 + (world.field_9229.method_43058() - 0.5) * 6;
                                                double py = center.field_1351 + (world.field_9229.method_43058() - 0.5) * 4;
                                                double pz = center.field_1350 + (world.field_9229.method_43058() - 0.5) * 6;

                                                class_243 particlePos = new class_243(px, py, pz);
                                                class_243 velocity = particlePos.method_1020(center).method_1029().method_1021(0.5);

                                                // With a count of 0, the three offset values are
                                                // used as the particle's motion, scaled by the speed
                                                // argument, instead of as a spawn spread. That is
                                                // why each particle flies outward from the centre.
                                                world.method_14199(
                                                        class_2398.field_23114,
                                                        center.field_1352, center.field_1351, center.field_1350, 0,
                                                        velocity.field_1352, velocity.field_1351, velocity.field_1350,
                                                        0.5 // speed
                                                );

                                                world.method_14199(
                                                        class_2398.field_38002,
                                                        center.field_1352, center.field_1351, center.field_1350, 0,
                                                        velocity.field_1352, velocity.field_1351, velocity.field_1350,
                                                        0.5
                                                );
                                            }
                                            // Hides the HUD icon shown at Tempo 199. This runs
                                            // once per killer on the burst run, at Tempo -1, which
                                            // is the 201st run of the cycle.
                                            ToggleHudPayload THP = new ToggleHudPayload(HudIcon.CONSTRAINED, false );
                                            ServerPlayNetworking.send(Killer, THP);
                                        }
                                        // Clearing the action and restoring Tempo to 200 ends
                                        // the cycle, after the burst or once no player has the
                                        // Killer tag, and a new full charge is needed to release
                                        // again.
                                        if (Tempo < 0 || killers.isEmpty()) {
                                            action = false;
                                            Action.put(playerId, action);
                                            Tempo = 200;
                                        }
                                    }
                                    return 1;
                                }))));
    }
}
