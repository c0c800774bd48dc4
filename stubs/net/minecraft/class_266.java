// Stand-in for Minecraft's ScoreboardObjective: its scores by holder name.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_266 {
    final Map<String, class_9014> scores = new HashMap<>();
}
