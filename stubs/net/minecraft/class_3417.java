// Stand-in for Minecraft's SoundEvents: the sounds the mod plays, by id.
package net.minecraft;

public class class_3417 {
    public static final String field_14627 = "field_14627";
    public static final String field_14792 = "field_14792";
    public static final String field_14833 = "field_14833";
    public static final String field_15075 = "minecraft:entity.item.break";
    public static final String field_15081 = "field_15081";
    public static final String field_20680 = "field_20680";
    public static final String field_23118 = "field_23118";
    public static final String field_38075 = "field_38075";
    // BLOCK_BELL_USE (likely; not confirmed from a listing).
    public static final String field_17265 = "minecraft:block.bell.use";
}
