// Stand-in for Minecraft's MutableText.
package net.minecraft;

public class class_5250 implements class_2561 {
    private final String text;

    public class_5250(String text) {
        this.text = text;
    }

    @Override
    public String getString() {
        return text;
    }

    /** Style only: the stand-in keeps no style. */
    public class_5250 method_27692(class_124 formatting) {
        return this;
    }
}
