// Stand-in for Minecraft's EntityAttributes, with a player's base values.
package net.minecraft;

public class class_5134 {
    public static final class_1320 field_23719 = new class_1320("minecraft:generic.movement_speed", 0.1);
    public static final class_1320 field_23728 = new class_1320("minecraft:generic.jump_strength", 0.42);
}
