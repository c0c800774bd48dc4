// Stand-in for Minecraft's StatusEffects, by id.
package net.minecraft;

/**
 * These are plain id strings, where the game's fields hold status effect entries.
 */
public class class_1294 {
    public static final String field_5909 = "minecraft:slowness";
    public static final String field_5911 = "minecraft:weakness";
    public static final String field_5919 = "minecraft:blindness";
    public static final String field_5905 = "minecraft:invisibility";
}
