/*
 * Carries one HUD icon and an on/off flag from server to client under the id
 * "untitled:toggle_hud". The write method encodes it and the private buffer constructor decodes
 * it.
 */
package DANN.untitled.network;

import DANN.untitled.shared.HudIcon;

import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

/**
 * Server-to-client payload that turns one HUD icon on or off.
 */
public record ToggleHudPayload(HudIcon icon, boolean state) implements class_8710 {
    public static final class_8710.class_9154<ToggleHudPayload> ID = new class_8710.class_9154<>(new class_2960("untitled", "toggle_hud"));
    public static final class_9139<class_9129, ToggleHudPayload> CODEC = class_8710.method_56484(ToggleHudPayload::write, ToggleHudPayload::new);

    /**
     * Fields are read in the same order write emits them. The icon travels as its enum position,
     * so both sides need the same HudIcon order.
     */
    private ToggleHudPayload(class_9129 buf) {
        this(buf.method_10818(HudIcon.class), buf.readBoolean());
    }

    private void write(class_9129 buf) {
        buf.method_10817(icon);
        buf.writeBoolean(state);
    }

    @Override
    public class_8710.class_9154<? extends class_8710> method_56479() {
        return ID;
    }
}
