package DANN.untitled.client;

import DANN.untitled.shared.HudIcon;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_310;
import net.minecraft.class_332;

/**
 * The Bloodlust icon, drawn left of the crosshair while active. Its texture is a vertical strip of
 * FRAMES 32×32 frames, stepped by tick().
 */
@Environment(EnvType.CLIENT)
public class BloodLustIcon {
    private static final int FRAMES = 4;
    private static final int TICKS_PER_FRAME = 5;
    private boolean active = false;
    private int ticks = 0;

    public void setActive(boolean active) {
        this.active = active;
    }

    /**
     * Ticks count only while active and are not reset on deactivation, so the animation resumes on
     * the frame where it stopped.
     */
    public void tick() {
        if (active) {
            ticks++;
        }
    }

    public void renderOverlay(class_332 context, float tickDelta) {
        if (!active) return;
        class_310 client = class_310.method_1551();
        // Mirrors the other icons: 16 pixels left of the crosshair, and 18 above it.
        int x = client.method_22683().method_4486() / 2 - 16 - 32;
        int y = client.method_22683().method_4502() / 2 - 18;
        // Each frame holds for 5 ticks and the cycle repeats every 20: ticks 0–4 give frame 0,
        // ticks 5–9 give frame 1 (v = 32), and tick 20 gives frame 0 again.
        int frame = (ticks / TICKS_PER_FRAME) % FRAMES;
        context.method_25290(HudIcon.BLOODLUST.getId(), x, y, 0.0F, frame * 32.0F, 32, 32, 32, 32 * FRAMES);
    }
}
