/*
 * Tracks a per-player BloodLust counter for Killer-tagged players and turns it into a walking
 * speed level. Each /BloodLust run calls updateBloodlust, which finds the nearest other player
 * within 128 blocks. It adds one point when the player sprints while looking toward that target
 * and removes one otherwise. It then sets the movement speed base value from the level and toggles
 * the client HUD icon via ToggleHudPayload. A static attack hook resets the counter when the
 * player hits another player, and debugBlood sets the counter directly.
 */
package DANN.untitled.commands;

import DANN.untitled.network.ToggleHudPayload;
import DANN.untitled.shared.HudIcon;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.FloatArgumentType;
import com.mojang.brigadier.arguments.IntegerArgumentType;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.fabricmc.fabric.api.event.player.AttackEntityCallback;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_1269;
import net.minecraft.class_1324;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_5134;

public class BloodLust {

    /**
     * Each level carries the movement speed base value applied while that level is active.
     */
    public enum BloodlustLevel {
        LEVEL0(0.1),
        LEVEL1(0.125),
        LEVEL2(0.155),
        LEVEL3(0.175),
        LEVEL4(0.2);

        private final double speed;

        BloodlustLevel(double speed) {
            this.speed = speed;
        }

        public double getSpeed() {
            return speed;
        }

        /**
         * Thresholds are exclusive upper bounds checked in order, e.g. with 10, 20, 30, 40 a value
         * of 25 fails the first two checks and returns LEVEL2. Thresholds given out of order are
         * not sorted, so the first threshold above the value decides.
         */
        public static BloodlustLevel fromValue(int value, int l1, int l2, int l3, int l4) {
            if (value < l1) return LEVEL0;
            if (value < l2) return LEVEL1;
            if (value < l3) return LEVEL2;
            if (value < l4) return LEVEL3;
            return LEVEL4;
        }
    }

    /**
     * Points per player UUID, written by the attack hook, updateBloodlust and debugBlood; none of
     * them ever stores a value below 0.
     */
    public static final Map<UUID, Integer> BloodLustPoints = new HashMap<>();
    /**
     * Read in updateBloodlust, where a true value for a player skips the speed change and the HUD
     * update.
     */
    public static final Map<UUID, Boolean> SpeedModified = new HashMap<>();

    static {
        // Atacar outro jogador zera o BloodLust do atacante
        AttackEntityCallback.EVENT.register((attacker, world, hand, targetEntity, hitResult) -> {
            // Registered once, when the class is first initialised. Only server-side hits by one
            // server player on another reset the attacker's points; hits on mobs do not.
            if (!world.field_9236 && attacker instanceof class_3222 player && targetEntity instanceof class_3222) {
                BloodLustPoints.put(player.method_5667(), 0);
            }
            return class_1269.field_5811;
        });
    }

    /**
     * Accuracy is limited to 0..1 and each level threshold to at least 1; the thresholds are not
     * checked against each other.
     */
    public static void register(CommandDispatcher<class_2168> dispatcher) {
        dispatcher.register(class_2170.method_9247("BloodLust")
                .then(class_2170.method_9244("Accuracy", FloatArgumentType.floatArg(0.0f, 1.0f))
                        .then(class_2170.method_9244("Level1", IntegerArgumentType.integer(1))
                                .then(class_2170.method_9244("Level2", IntegerArgumentType.integer(1))
                                        .then(class_2170.method_9244("Level3", IntegerArgumentType.integer(1))
                                                .then(class_2170.method_9244("Level4", IntegerArgumentType.integer(1))
                                                        .executes(context -> {
                                                            class_2168 source = context.getSource();
                                                            class_3222 player = source.method_9207();
                                                            class_3218 world = source.method_9225();

                                                            // Non-Killer players are left untouched, and the
                                                            // command returns 0.
                                                            if (!player.method_5752().contains("Killer")) {
                                                                return 0;
                                                            }

                                                            float accuracy = FloatArgumentType.getFloat(context, "Accuracy");
                                                            int l1 = IntegerArgumentType.getInteger(context, "Level1");
                                                            int l2 = IntegerArgumentType.getInteger(context, "Level2");
                                                            int l3 = IntegerArgumentType.getInteger(context, "Level3");
                                                            int l4 = IntegerArgumentType.getInteger(context, "Level4");
                                                            updateBloodlust(player, world, accuracy, l1, l2, l3, l4);
                                                            return 1;
                                                        })))))));

    }

    public static void updateBloodlust(class_3222 player, class_3218 world, float accuracy, int l1, int l2, int l3, int l4) {
        UUID playerId = player.method_5667();
        class_1324 speedAttr = player.method_5996(class_5134.field_23719);

        int bloodlust = BloodLustPoints.getOrDefault(playerId, 0);
        boolean speedmodified = SpeedModified.getOrDefault(playerId, false);

        // Buscar alvo mais próximo com até 128 blocos de distância
        class_3222 target = null;
        // Squared distances are compared, so the range check is against 128*128 = 16384 and no
        // square root is taken.
        double radius = 128;
        double bestSq = Double.MAX_VALUE;

        for (class_3222 p : world.method_18456()) {
            if (p == player) continue;  // Não mirar em si mesmo
            double distSq = p.method_5858(player);
            if (distSq <= radius * radius && distSq < bestSq) {
                bestSq = distSq;
                target = p;
            }
        }

        // With no other player in range, points, speed and HUD all stay unchanged for this run.
        if (target == null) {
            return; // Sem alvo para calcular direção
        }

        // Direção de onde o player está olhando
        class_243 lookdir = player.method_5828(1.0F).method_1029();

        // Direção para o alvo
        class_243 toTarget = target.method_19538().method_1020(player.method_19538()).method_1029();

        // Both vectors are normalised, so this is the cosine of the angle between the look
        // direction and the target direction; Accuracy 0.9 accepts roughly 26 degrees off centre.
        double dot = lookdir.method_1026(toTarget);

        if (dot > accuracy) {
            // Está olhando "na direção" do alvo, acumula ou subtrai
            if (player.method_5624()) {
                // Looking at the target gains a point only while sprinting; walking toward it
                // still loses one.
                bloodlust += 1;
            } else {
                bloodlust -= 1;
            }
        } else {
            // Não está olhando para o alvo, perde
            bloodlust -= 1;
        }

        // Limitar para não ser menor que 0
        bloodlust = Math.max(0, bloodlust);

        BloodLustPoints.put(playerId, bloodlust);
        BloodlustLevel level = BloodlustLevel.fromValue(bloodlust, l1, l2, l3, l4);

        // The sound, speed change and HUD update happen only when the level's speed differs from
        // the current base value, so staying in the same level does nothing here.
        if (!speedmodified && Math.abs(level.getSpeed() - speedAttr.method_6201()) > 1.0E-6) {
            world.method_8396(null, player.method_24515(), class_3417.field_38075, class_3419.field_15248, 1.0f, 0.8F + world.field_9229.method_43057() * 0.4F);
            speedAttr.method_6192(level.getSpeed());

            // Only the LEVEL0 and LEVEL1 transitions send a payload; moving among LEVEL2 to LEVEL4
            // leaves the icon as it is.
            if (level == BloodlustLevel.LEVEL0) {
                ToggleHudPayload payload = new ToggleHudPayload(HudIcon.BLOODLUST, false);
                ServerPlayNetworking.send(player, payload);
            }

            if (level == BloodlustLevel.LEVEL1) {
                ToggleHudPayload payload = new ToggleHudPayload(HudIcon.BLOODLUST, true);
                ServerPlayNetworking.send(player, payload);
            }
        }
    }

    /**
     * Unlike updateBloodlust, this ignores the SpeedModified flag, always sets the speed and
     * always sends the HUD state; negative input is stored as 0.
     */
    public static void debugBlood(class_3222 player, int value, class_3218 world) {
        UUID playerId = player.method_5667();

        // Garante que o valor é válido
        int bloodlust = Math.max(0, value);
        BloodLustPoints.put(playerId, bloodlust);

        // Converte para nível (você pode ajustar os thresholds conforme necessário)
        BloodlustLevel level = BloodlustLevel.fromValue(bloodlust, 1, 3, 5, 7);

        // Atualiza o atributo de velocidade manualmente
        class_1324 speedAttr = player.method_5996(class_5134.field_23719);
        // E.g. a value of 4 is at least 3 but below 5, so it maps to LEVEL2 and a speed of 0.155.
        speedAttr.method_6192(level.getSpeed());

        // Envia o payload para o cliente mostrar ou esconder o ícone
        boolean activeHud = level != BloodlustLevel.LEVEL0;
        ToggleHudPayload payload = new ToggleHudPayload(HudIcon.BLOODLUST, activeHud);
        ServerPlayNetworking.send(player, payload);

        // Mensagem para o jogador
        player.method_7353(class_2561.method_43470("§cBloodLust setado para " + bloodlust + " (level " + level + ")"), false);
    }

}
