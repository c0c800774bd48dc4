// Stand-in for Minecraft's MinecraftServer: one world, the scoreboard and the command manager.
package net.minecraft.server;

import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_269;
import net.minecraft.class_3218;

public class MinecraftServer {
    private final class_3218 overworld = new class_3218();
    private final class_269 scoreboard = new class_269();
    private final class_2170 commandManager = new class_2170();

    public class_3218 method_30002() {
        return overworld;
    }

    public class_269 method_3845() {
        return scoreboard;
    }

    public class_2170 method_3734() {
        return commandManager;
    }

    public class_2168 method_3739() {
        return new class_2168(this, null);
    }
}
