// Stand-in for Minecraft's ItemStackArgument.
package net.minecraft;

public record class_2290(class_1792 item) {
    /**
     * checkOverstack is ignored; the game throws when amount exceeds the item's stack limit.
     */
    public class_1799 method_9781(int amount, boolean checkOverstack) {
        return new class_1799(item, amount);
    }
}
