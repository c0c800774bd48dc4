// Stand-in for Minecraft's DrawContext: records what is drawn, and a texture missing from the classpath.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_332 {
    public final List<String> draws = new ArrayList<>();

    /**
     * Records the call only; nothing is drawn.
     */
    public void method_25290(class_2960 texture, int x, int y, float u, float v, int width, int height, int textureWidth, int textureHeight) {
        String path = "assets/" + texture.method_12836() + "/" + texture.method_12832();
        boolean missing = class_332.class.getClassLoader().getResource(path) == null;
        draws.add(texture + " at (" + x + ", " + y + ") from (" + (int) u + ", " + (int) v + ")" + (missing ? " missing " + path : ""));
    }
}
