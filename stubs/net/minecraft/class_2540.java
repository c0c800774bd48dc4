// Stand-in for Minecraft's PacketByteBuf, over a Netty ByteBuf as the real one is.
package net.minecraft;

import io.netty.buffer.ByteBuf;

public class class_2540 {
    private final ByteBuf field_11695;

    public class_2540(ByteBuf parent) {
        this.field_11695 = parent;
    }

    public class_2540 method_10817(Enum<?> value) {
        // This writes a fixed four-byte int, where the game writes a VarInt.
        field_11695.writeInt(value.ordinal());
        return this;
    }

    public <T extends Enum<T>> T method_10818(Class<T> type) {
        return type.getEnumConstants()[field_11695.readInt()];
    }

    public class_2540 writeBoolean(boolean value) {
        field_11695.writeBoolean(value);
        return this;
    }

    public boolean readBoolean() {
        return field_11695.readBoolean();
    }
}
