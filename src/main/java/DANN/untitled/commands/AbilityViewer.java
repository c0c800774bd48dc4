/*
 * Tells a Surv- or Killer-tagged player how many abilities they still have to pick. It compares
 * their score on the Powers objective with the score that a fixed holder, MaxPowerS or MaxPowerK,
 * has on that same objective.
 */
package DANN.untitled.commands;

import com.mojang.brigadier.CommandDispatcher;

import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2561;
import net.minecraft.class_266;
import net.minecraft.class_269;
import net.minecraft.class_3222;
import net.minecraft.class_9015;

public class AbilityViewer {

    public static void register(CommandDispatcher<class_2168> dispatcher) {
        dispatcher.register(class_2170.method_9247("AbilityViewer")
                .executes(context -> {
                    class_2168 source = context.getSource();
                    class_3222 player = source.method_9207();

                    // Só continua se o jogador tiver a tag Surv ou Killer
                    if (!player.method_5752().contains("Surv") && !player.method_5752().contains("Killer")) {
                        // Players without either tag get no message and a result of 0.
                        return 0;
                    }

                    class_269 scoreboard = player.method_7327();
                    class_266 objective = scoreboard.method_1170("Powers");
                    // Surv wins when both tags are present; the guard above means '?' is not
                    // reached.
                    String SorK = player.method_5752().contains("Surv") ? "S" : player.method_5752().contains("Killer") ? "K" : "?";
                    if (objective != null) {
                        int PlayerScore = scoreboard.method_1180(player, objective).method_55409();
                        class_9015 maxHolder = class_9015.method_55422("MaxPower" + SorK);
                        int maxScore = scoreboard.method_1180(maxHolder, objective).method_55409();
                        // E.g. MaxPowerK at 3 and a player score of 1 shows 2. At 0 or below
                        // nothing is sent, yet the command still returns 1.
                        int score = maxScore - PlayerScore;
                        if (score > 0) {
                            player.method_7353(class_2561.method_43470("\u00A7a\u00A7l Você ainda tem " + score + " habilidades para escolher"), true);
                        }
                    }

                    return 1;
                }));
    }
}
