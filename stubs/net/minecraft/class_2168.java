// Stand-in for Minecraft's ServerCommandSource: the server, the player when a player runs it, and its
// permission level (4 for the server, 0 for a player, as players here are not operators).
package net.minecraft;

import com.mojang.brigadier.exceptions.CommandSyntaxException;
import host.Host;
import java.util.function.Supplier;
import net.minecraft.server.MinecraftServer;

public class class_2168 {
    private final MinecraftServer server;
    private final class_3222 player;
    private final int level;

    public class_2168(MinecraftServer server, class_3222 player) {
        this(server, player, player == null ? 4 : 0);
    }

    private class_2168(MinecraftServer server, class_3222 player, int level) {
        this.server = server;
        this.player = player;
        this.level = level;
    }

    public class_2168 method_9206(int level) {
        return new class_2168(server, player, level);
    }

    public boolean method_9259(int level) {
        return this.level >= level;
    }

    public MinecraftServer method_9211() {
        return server;
    }

    /**
     * The world is read from the server on each call; the game's source carries its own world.
     */
    public class_3218 method_9225() {
        return server.method_30002();
    }

    public String method_9214() {
        return player == null ? "Server" : player.method_5820();
    }

    public class_3222 method_9207() throws CommandSyntaxException {
        if (player == null) {
            throw new CommandSyntaxException("A player is required to run this command here");
        }
        return player;
    }

    /**
     * broadcastToOps is ignored; the game also relays feedback to other operators when it is true.
     */
    public void method_9226(Supplier<class_2561> feedback, boolean broadcastToOps) {
        if (player != null) {
            player.method_7353(feedback.get(), false);
        } else {
            Host.record("Server chat: " + feedback.get().getString());
        }
    }

    public void method_9213(class_2561 message) {
        Host.record(method_9214() + " error: " + message.getString());
    }
}
