// Stand-in for Fabric API's ServerPlayNetworking: the payload is encoded with its registered codec,
// decoded again, and the copy handed to the client when the client plays the target player.
package net.fabricmc.fabric.api.networking.v1;

import host.Host;
import io.netty.buffer.Unpooled;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_310;
import net.minecraft.class_3222;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

public class ServerPlayNetworking {
    public static <T extends class_8710> void send(class_3222 player, T payload) {
        @SuppressWarnings("unchecked")
        class_9139<? super class_9129, T> codec = PayloadTypeRegistry.playS2C().get((class_8710.class_9154<T>) payload.method_56479());
        if (codec == null) {
            throw new IllegalArgumentException("Payload type " + payload.method_56479() + " is not registered");
        }
        class_9129 buf = new class_9129(Unpooled.buffer());
        codec.encode(buf, payload);
        T copy = codec.decode(buf);
        Host.record("payload to " + player.method_5820() + ": " + copy);
        class_310 client = class_310.method_1551();
        if (client.field_1724 != null && client.field_1724.method_5667().equals(player.method_5667())) {
            ClientPlayNetworking.receive(copy);
        }
    }
}
