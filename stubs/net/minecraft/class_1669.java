// Stand-in for Minecraft's EvokerFangsEntity. The game's tick bites whoever stands on the fangs and
// discards them after 22 ticks; the stand-in tick does nothing.
package net.minecraft;

public class class_1669 extends class_1297 {
    public class_1669(class_1299<? extends class_1669> type, class_1937 world) {
        super(type, world);
    }
}
