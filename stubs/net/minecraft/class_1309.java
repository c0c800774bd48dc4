// Stand-in for Minecraft's LivingEntity: hands, blocking, attribute base values, status effects and
// the most recent damage source, forgotten 40 ticks after the damage as in the game.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

public class class_1309 extends class_1297 {
    private final Map<class_1320, class_1324> attributes = new LinkedHashMap<>();
    public final Map<String, class_1293> effects = new LinkedHashMap<>();
    private class_1799 mainHand = new class_1799(null, 0);
    private class_1799 offHand = new class_1799(null, 0);
    private class_1282 recentDamageSource;
    private long lastDamageTime;
    /** Set by the host's "block on"; the stand-in does not check what is held. */
    public boolean blocking;

    public class_1309(class_1299<?> type, class_1937 world) {
        super(type, world);
    }

    public class_1324 method_5996(class_1320 attribute) {
        return attributes.computeIfAbsent(attribute, class_1324::new);
    }

    /**
     * Always replaces and returns true, while the game can refuse an effect or upgrade an existing
     * one.
     */
    public boolean method_6092(class_1293 effect) {
        effects.put(effect.effect(), effect);
        return true;
    }

    public class_1799 method_6047() {
        return mainHand;
    }

    public class_1799 method_6079() {
        return offHand;
    }

    public void method_6122(class_1268 hand, class_1799 stack) {
        if (hand == class_1268.field_5808) {
            mainHand = stack;
        } else {
            offHand = stack;
        }
    }

    public boolean method_6039() {
        return blocking;
    }

    public boolean method_5643(class_1282 source, float amount) {
        recentDamageSource = source;
        lastDamageTime = method_37908().method_8510();
        return true;
    }

    public class_1282 method_6081() {
        return method_37908().method_8510() - lastDamageTime > 40 ? null : recentDamageSource;
    }

    /** As in the game, the source is read, so a null one throws. */
    public boolean method_6061(class_1282 source) {
        return source.method_5529() != null && method_6039();
    }
}
