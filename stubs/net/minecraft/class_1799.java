// Stand-in for Minecraft's ItemStack.
package net.minecraft;

public class class_1799 {
    private final class_1792 item;
    private int count;
    private int damage;

    public class_1799(class_1792 item, int count) {
        this.item = item;
        this.count = count;
    }

    public boolean method_7960() {
        return item == null || count <= 0;
    }

    /**
     * This is null when the stack is empty; the game returns the air item.
     */
    public class_1792 method_7909() {
        return method_7960() ? null : item;
    }

    public boolean method_31574(class_1792 item) {
        return method_7909() == item;
    }

    public int method_7947() {
        return count;
    }

    public void method_7934(int amount) {
        count -= amount;
    }

    public boolean method_7963() {
        return !method_7960() && item.maxDamage() > 0;
    }

    public int method_7919() {
        return damage;
    }

    public int method_7936() {
        return item.maxDamage();
    }

    /**
     * This is unclamped; the game keeps damage at or above 0.
     */
    public void method_7974(int damage) {
        this.damage = damage;
    }

    @Override
    public String toString() {
        return method_7960() ? "empty" : count + " " + item.id() + (method_7963() ? " (damage " + damage + "/" + item.maxDamage() + ")" : "");
    }
}
