// Stand-in for Minecraft's EntityType: the types the mod spawns.
package net.minecraft;

public record class_1299<T extends class_1297>(String id) {
    public static final class_1299<class_1669> field_6060 = new class_1299<>("minecraft:evoker_fangs");
    public static final class_1299<class_8113.class_8115> field_42460 = new class_1299<>("minecraft:block_display");
}
