/*
 * Runs a placeable trap whose state is kept between runs of the Trap command, meant to be executed
 * repeatedly for each player. A player tagged Killer who holds the item charges by sneaking. Once
 * the charge passes Duration, a display entity tagged Trap is placed, added to the shared Traps
 * set, and a cooldown starts. A player tagged Surv is checked against the nearest live trap in
 * their world. Coming within 2.3 blocks marks them trapped, sends a HUD icon and spawns fangs, and
 * two attribute base values are set from that state on every run.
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
import java.util.Objects;
import java.util.Set;
import java.util.UUID;

import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_5134;
import net.minecraft.class_8113;

public class Trap {

    /**
     * The per-player maps are public and static, so all runs of the command share them.
     */
    public static final Map<UUID, Integer> PlayerCharge = new HashMap<>();
    public static final Map<UUID, Integer> PlayerCooldown = new HashMap<>();
    public static final Map<UUID, Boolean> inCharge = new HashMap<>();
    public static final Map<UUID, Boolean> inTrap = new HashMap<>();
    public static final Map<UUID, class_8113.class_8115> MProxTrap = new HashMap<>();
    public static final Set<UUID> killers = new HashSet<>();
    /**
     * Holds every trap placed by any killer. Removed entities are pruned only when a player tagged
     * Surv runs the command.
     */
    public static final Set<class_8113.class_8115> Traps= new HashSet<>();

    public static void register(CommandDispatcher<class_2168> dispatcher) {
        dispatcher.register(class_2170.method_9247("Trap")
                .then(class_2170.method_9244("Duration", IntegerArgumentType.integer(1))
                        .then(class_2170.method_9244("Cooldown", IntegerArgumentType.integer(1))
                                .executes((context) -> {
                                    class_2168 source = context.getSource();
                                    class_3222 player = source.method_9207();
                                    class_3218 world = source.method_9225();
                                    int durationT = IntegerArgumentType.getInteger(context, "Duration");
                                    int cooldownT = IntegerArgumentType.getInteger(context, "Cooldown");
                                    UUID playerId = player.method_5667();

                                    int playercharge = PlayerCharge.getOrDefault(playerId,0);
                                    int playercooldown = PlayerCooldown.getOrDefault(playerId,0);
                                    class_8113.class_8115 mproxtrap = MProxTrap.getOrDefault(playerId,null);
                                    boolean intrap = inTrap.getOrDefault(playerId,false);


                                    class_1799 mainHand = player.method_6047();
                                    if (mainHand.method_31574(class_1802.field_38746) && player.method_5752().contains("Killer")) {
                                        player.method_7353(class_2561.method_43470("§a⚡ Press Sneak to Active"), true);
                                        if(player.method_5715() && playercooldown<=0) {
                                            // The percentage is taken before the increment. With
                                            // Duration 20 the runs show 0%, 5% and on up to 100%,
                                            // and the 21st sneaking run places the trap. Duration
                                            // is at least 1, so this never divides by zero.
                                            int total = Math.round((float) playercharge / durationT * 100);
                                            player.method_7353(class_2561.method_43470("§a Charging : " + total + "%"), true);
                                            playercharge++;
                                            PlayerCharge.put(playerId, playercharge);
                                            // Placement happens on the call where the charge
                                            // exceeds Duration, so it takes Duration+1 sneaking
                                            // calls. The charge starts again from 0.
                                            if (playercharge> durationT) {
                                                playercharge = 0;
                                                PlayerCharge.put(playerId, playercharge);
                                                player.method_7353(class_2561.method_43470("§a Trap Placed"), true);
                                                world.method_8396(null, player.method_24515(), class_3417.field_20680, class_3419.field_15248, 0.9F, 0.8F + world.field_9229.method_43057() * 0.4F);
                                                // The cooldown set here is decremented a few lines
                                                // below in this same run. Cooldown 40 leaves 39, and
                                                // sneaking charges again on the 40th run after
                                                // placing.
                                                playercooldown = cooldownT;
                                                PlayerCooldown.put(playerId, playercooldown);
                                                mainHand.method_7934(1);
                                                class_8113.class_8115 display = new class_8113.class_8115(class_1299.field_42460, world);
                                                // The display is placed at the killer's position.
                                                // The Trap tag is what the Surv scan matches, and
                                                // debris is added alongside it.
                                                display.method_30634(player.method_23317(), player.method_23318(), player.method_23321());
                                                display.method_5780("Trap");
                                                display.method_5780("debris");
                                                world.method_8649(display);
                                                Traps.add(display);
                                            }
                                        }else{
                                            // Releasing sneak, or sneaking during cooldown, drops
                                            // the charge to 0. Charging must therefore be one
                                            // unbroken series of sneaking runs.
                                            playercharge = 0;
                                            PlayerCharge.put(playerId, playercharge);
                                        }
                                    }

                                    // The cooldown falls on every run by this player, with or
                                    // without the item or tag, and stops at 0.
                                    if (playercooldown>0) {
                                        playercooldown--;
                                        PlayerCooldown.put(playerId, playercooldown);
                                    }

                                    if(player.method_5752().contains("Surv")) {
                                        // Pruning first drops removed traps, so the scan only
                                        // measures live ones; the per-trap null and removal check
                                        // repeats this.
                                        Traps.removeIf(class_1297::method_31481);
                                        // mproxtrap keeps its loaded value unless a nearer trap is
                                        // found. The nearest trap is picked regardless of range;
                                        // only the radius test below decides whether the player is
                                        // trapped.
                                        double BestDist = Double.MAX_VALUE;
                                        for (class_8113.class_8115 t : Traps) {
                                            if (t == null || t.method_31481()) continue;
                                            if (t.method_5752().contains("Trap") && t.method_37908() == player.method_37908()) {
                                                double d2 = player.method_5858(t);
                                                if (d2 < BestDist) {
                                                    BestDist = d2;
                                                    mproxtrap = t;
                                                }
                                            }
                                        }
                                        // Both sides are squared distances, so this test means
                                        // within 2.3 blocks.
                                        if (mproxtrap != null && player.method_5858(mproxtrap) <= 2.3 * 2.3) {
                                            // Entry effects fire only on the change into the trap.
                                            // Staying inside does nothing new on later runs, and
                                            // leaving sends the hide icon once.
                                            if (!intrap) {
                                                ToggleHudPayload THP = new ToggleHudPayload(HudIcon.TRAPPED, true);
                                                ServerPlayNetworking.send(player, THP);
                                                player.method_7353(class_2561.method_43470("§e Voce Esta preso em uma Trap"), true);
                                                safeFangs fangs = new safeFangs(class_1299.field_6060, world, 200);
                                                // The fangs are spawned one block below the player,
                                                // with a lifetime argument of 200.
                                                fangs.method_5808(
                                                        player.method_23317(),
                                                        player.method_23318() - 1,
                                                        player.method_23321(),
                                                        player.method_36454(),
                                                        0f
                                                );
                                                world.method_8649(fangs);

                                                world.method_8396(null, player.method_24515(), class_3417.field_14833, class_3419.field_15248, 0.75f, 1.0f);

                                                intrap = true;
                                                inTrap.put(playerId, intrap);
                                            }
                                        } else {
                                            // Só roda se o player estava preso antes
                                            if (intrap) {
                                                ToggleHudPayload THP = new ToggleHudPayload(HudIcon.TRAPPED, false);
                                                ServerPlayNetworking.send(player, THP);
                                                player.method_7353(class_2561.method_43470("§a Voce Sai de uma Trap"), true);

                                                intrap = false;
                                                inTrap.put(playerId, intrap);
                                            }
                                        }
                                        // Both base values are written on every Surv run, trapped
                                        // or not, so any other change to them is overwritten on
                                        // the next run.
                                        if (intrap) {
                                            Objects.requireNonNull(player.method_5996(class_5134.field_23719)).method_6192(0.01);
                                            Objects.requireNonNull(player.method_5996(class_5134.field_23728)).method_6192(0.0);
                                        } else {
                                            Objects.requireNonNull(player.method_5996(class_5134.field_23719)).method_6192(0.1);
                                            Objects.requireNonNull(player.method_5996(class_5134.field_23728)).method_6192(0.4);
                                        }
                                    }
                                    return 1;
                                }))));
    }
}
