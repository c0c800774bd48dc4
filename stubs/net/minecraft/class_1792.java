// Stand-in for Minecraft's Item: an id and its durability (0 for none).
package net.minecraft;

public record class_1792(String id, int maxDamage) {
}
