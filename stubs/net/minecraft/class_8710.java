// Stand-in for Minecraft's CustomPayload (net.minecraft.network.packet.CustomPayload).
package net.minecraft;

public interface class_8710 {
    class_9154<? extends class_8710> method_56479();

    /** CustomPayload.codecOf: a codec from a value-first writer and a reading constructor. */
    static <B extends class_2540, T extends class_8710> class_9139<B, T> method_56484(class_9143<B, T> encoder, class_9141<B, T> decoder) {
        return new class_9139<>() {
            @Override
            public T decode(B buf) {
                return decoder.decode(buf);
            }

            @Override
            public void encode(B buf, T value) {
                encoder.encode(value, buf);
            }
        };
    }

    /** CustomPayload.Id. */
    record class_9154<T extends class_8710>(class_2960 id) {
    }
}
