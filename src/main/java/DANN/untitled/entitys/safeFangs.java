package DANN.untitled.entitys;

import net.minecraft.class_1299;
import net.minecraft.class_1669;
import net.minecraft.class_1937;

/**
 * Evoker fangs used as a visual only: they never hurt anyone and are discarded once the lifetime
 * given to the constructor, in ticks, has passed.
 */
public class safeFangs extends class_1669 {
    private final int lifetime;
    private int age = 0;

    /**
     * lifetime is in ticks and is counted by method_5773 below.
     */
    public safeFangs(class_1299<? extends class_1669> type, class_1937 world, int lifetime) {
        super(type, world);
        this.lifetime = lifetime;
    }

    @Override
    public void method_5773() {
        // The vanilla tick is not called: it is what bites and what discards the fangs early.
        age++;
        // The fangs are removed on the tick age reaches lifetime: lifetime 20 lasts 20 ticks, and
        // 0 or 1 lasts a single tick.
        if (age >= lifetime) {
            method_31472();
        }
    }
}
