// Stand-in for Minecraft's Scoreboard.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_269 {
    private final Map<String, class_266> objectives = new HashMap<>();

    public class_266 method_1170(String name) {
        return objectives.get(name);
    }

    /** addObjective, reduced to the name. */
    public class_266 method_1168(String name) {
        class_266 objective = new class_266();
        // This replaces any objective with the same name; the game throws on a duplicate name.
        objectives.put(name, objective);
        return objective;
    }

    public class_9014 method_1180(class_9015 holder, class_266 objective) {
        return objective.scores.computeIfAbsent(holder.method_5820(), name -> new class_9014());
    }
}
