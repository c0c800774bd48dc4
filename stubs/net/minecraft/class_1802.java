// Stand-in for Minecraft's Items, and the item registry that the item argument reads.
package net.minecraft;

import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;
import java.util.stream.Stream;

public class class_1802 {
    public static final class_1792 field_23983 = new class_1792("minecraft:chain", 0);
    public static final class_1792 field_8255 = new class_1792("minecraft:shield", 336);
    public static final class_1792 field_8810 = new class_1792("minecraft:torch", 0);
    public static final class_1792 field_38746 = new class_1792("minecraft:field_38746", 0);

    /**
     * This holds only these four items; the game's registry holds every item.
     */
    public static final Map<String, class_1792> REGISTRY = Stream.of(field_23983, field_8255, field_8810, field_38746)
            .collect(Collectors.toMap(class_1792::id, Function.identity()));
}
