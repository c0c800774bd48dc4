// Stand-in for Minecraft's ParticleTypes: the particles the mod spawns.
package net.minecraft;

public class class_2398 {
    public static final class_2394 field_11207 = new class_2394("minecraft:end_rod");
    public static final class_2394 field_11246 = new class_2394("field_11246");
    public static final class_2394 field_23114 = new class_2394("field_23114");
    public static final class_2394 field_38002 = new class_2394("field_38002");
}
