/*
 * Runs a timed shield parry whose state is kept between runs of the Parry command, so it is meant
 * to be executed repeatedly for the same player. Holding the item without blocking refills the
 * parry window, and each blocking run outside cooldown spends one unit of it. A detected parry
 * debuffs the attacker when that attacker is a player, and marks them with a HUD icon. When the
 * window runs out, a cooldown starts that counts down on every run. All state lives in public
 * per-UUID maps that are read at the start of a run and written back as it changes.
 */
package DANN.untitled.commands;

import DANN.untitled.network.ToggleHudPayload;
import DANN.untitled.shared.HudIcon;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.IntegerArgumentType;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1297;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2398;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;

public class Parry {

    /**
     * The per-player state maps are public and static, so every run of the command on the server
     * shares them.
     */
    public static final Map<UUID, Boolean> InCooldown = new HashMap<>();
    public static final Map<UUID, Boolean> Parry = new HashMap<>();
    /**
     * Last attacker entity seen in a parry. It is kept across runs and reused when a later parry's
     * damage source names no attacker.
     */
    public static final Map<UUID, class_1297> Attacker = new HashMap<>();
    public static final Map<UUID, class_3222> AttackerP = new HashMap<>();
    public static final Map<UUID, Integer> InParryed = new HashMap<>();
    public static final int parryed = 100;
    /**
     * The window and cooldown left, kept per player like the flags.
     */
    public static final Map<UUID, Integer> Duration = new HashMap<>();
    public static final Map<UUID, Integer> Cooldown = new HashMap<>();

    /**
     * Both arguments must be at least 1, and the lambda always returns 1.
     */
    public static void register(CommandDispatcher<class_2168> dispatcher) {
        dispatcher.register(class_2170.method_9247("Parry")
                .then(class_2170.method_9244("Duration", IntegerArgumentType.integer(1))
                        .then(class_2170.method_9244("Cooldown", IntegerArgumentType.integer(1))
                                .executes((context) -> {
                                    class_2168 source = context.getSource();
                                    class_3222 player = source.method_9207();
                                    class_3218 world = source.method_9225();
                                    int durationT = IntegerArgumentType.getInteger(context, "Duration");
                                    int cooldownT = IntegerArgumentType.getInteger(context, "Cooldown");
                                    UUID playerId = player.method_5667();

                                    boolean incooldown = InCooldown.getOrDefault(playerId, false);
                                    boolean parry = Parry.getOrDefault(playerId, false);
                                    // attackerE starts as the stored attacker. If the parried
                                    // source has no attacker, the one from an earlier parry is
                                    // debuffed again.
                                    class_1297 attackerE = Attacker.getOrDefault(playerId, null);
                                    class_3222 attackerP = AttackerP.getOrDefault(playerId, null);
                                    int duration = Duration.getOrDefault(playerId, 0);
                                    int cooldown = Cooldown.getOrDefault(playerId, 0);

                                    class_1799 mainHand = player.method_6047();
                                    if (mainHand.method_31574(class_1802.field_8255) && !player.method_6039()) {
                                        player.method_7353(class_2561.method_43470("§a🛡 Block to Active"), true);
                                        // The window is only refilled when the item is held
                                        // without blocking and the player's timer is used up.
                                        // Changing the Duration argument mid-window has no effect
                                        // until then.
                                        if (duration<= 0) {
                                            // A refill needs duration at or below 0. After a
                                            // cooldown, duration sits at -1 or lower, so the
                                            // player must run once holding the item unblocked
                                            // before blocking works again. Otherwise the next
                                            // blocking run pushes it further below 0 and restarts
                                            // the cooldown at once.
                                            duration = durationT;
                                        }
                                    }

                                    if(player.method_6039() & !incooldown) {
                                        player.method_7353(class_2561.method_43470("§a🛡 Parrying"), true);
                                        // The damage source is checked against the player's most
                                        // recent damage, if any. A parry is recorded once the player
                                        // has been hit while blocking.
                                        if (player.method_6081() != null && player.method_6061(player.method_6081())) {
                                            attackerE = player.method_6081().method_5529();
                                            if (attackerE != null) {
                                                Attacker.put(playerId, attackerE);
                                            }
                                            parry = true;
                                            Parry.put(playerId, parry);
                                        }

                                        // With Duration 10, the refill sets 10 and blocking runs
                                        // take it to 9 and on down to 0. The 11th blocking run
                                        // reaches -1 and starts the cooldown, and a parry on that
                                        // same run still applies its effects.
                                        duration--;
                                        if (duration < 0) {
                                            world.method_8396(null, player.method_24515(), class_3417.field_15081, class_3419.field_15248, 1.0F, 0.8F + world.field_9229.method_43057() * 0.4F);
                                            // The cooldown block below runs in this same run, so
                                            // the value drops at once. Cooldown 5 becomes 4 now,
                                            // then 3, 2, 1, 0 and -1, so the cooldown ends on the
                                            // fifth following run.
                                            cooldown = cooldownT;
                                            incooldown = true;
                                            InCooldown.put(playerId, incooldown);
                                        }
                                        // Parry is reset once the effects are applied, so each
                                        // parried hit applies them once.
                                        if (parry) {
                                            // Only player attackers receive the HUD payload and
                                            // are remembered. Mob attackers clear attackerP, so no
                                            // earlier player is debuffed for them.
                                            if (attackerE instanceof class_3222 AP) {
                                                ToggleHudPayload THP = new ToggleHudPayload(HudIcon.PARRYED, true);
                                                ServerPlayNetworking.send(AP, THP);
                                                attackerP = AP;
                                            } else {
                                                attackerP = null;
                                            }
                                            AttackerP.put(playerId, attackerP);
                                            player.method_7353(class_2561.method_43470("§e🛡 attacked by :"+attackerP), true);
                                            player.method_7284();
                                            // The burst is placed one unit ahead of the player's
                                            // eyes, along the player's look vector.
                                            QOL.explosionParticle(world, player.method_33571().method_1019(player.method_5828(1f).method_1021(1)), 30, class_2398.field_11207, 0.75f, 0.5f);
                                            class_1293[] effects = {
                                                    new class_1293(class_1294.field_5909, 200, 5),
                                                    new class_1293(class_1294.field_5911, 200, 5),
                                                    new class_1293(class_1294.field_5919, 200, 5)
                                            };
                                            if (attackerP != null) {
                                                // The same three effects are applied on each parry,
                                                // each lasting 200 ticks at amplifier 5. The
                                                // particles are spawned once per effect, so the
                                                // attacker gets three bursts of 25 at the midpoint
                                                // of its eyes and feet.
                                                for (class_1293 effect : effects) {
                                                    attackerP.method_6092(effect);
                                                    world.method_14199(class_2398.field_38002,
                                                            attackerP.method_33571().method_1019(attackerP.method_19538()).method_1021(0.5).field_1352,
                                                            attackerP.method_33571().method_1019(attackerP.method_19538()).method_1021(0.5).field_1351,
                                                            attackerP.method_33571().method_1019(attackerP.method_19538()).method_1021(0.5).field_1350,
                                                            25, 0.5, 0.5, 0.5, 0.5);
                                                }
                                            }
                                            parry = false;
                                            Parry.put(playerId, parry);
                                        }
                                    }
                                    // This block sits outside both the item check and the blocking
                                    // check, so the countdown runs on every run while the flag is
                                    // set.
                                    if(incooldown) {
                                        cooldown--;
                                        player.method_7353(class_2561.method_43470("§7🛡 in cooldown"), true);
                                        if (cooldown < 0) {
                                            world.method_8396(player, player.method_24515(), class_3417.field_23118, class_3419.field_15248, 0.8F, 1.0F);
                                            QOL.implosionParticle(world, player.method_33571().method_1019(player.method_5828(1f).method_1021(0.5)), 60, class_2398.field_11207, -1f, 0.75f);
                                            incooldown = false;
                                            InCooldown.put(playerId, incooldown);
                                        }
                                    }
                                    // duration and cooldown are written back on every run, even
                                    // when neither changed.
                                    Duration.put(playerId, duration);
                                    Cooldown.put(playerId, cooldown);
                                    return 1;
                                }))));
    }
}
