// Stand-in for Minecraft's World; the host advances its time once per game tick.
package net.minecraft;

public class class_1937 {
    public long time;
    public boolean field_9236;
    public final class_5819 field_9229 = new class_5819();

    public long method_8510() {
        return time;
    }
}
