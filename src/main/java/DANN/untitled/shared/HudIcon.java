package DANN.untitled.shared;

import net.minecraft.class_2960;

/**
 * HUD icons that the server switches on the client with ToggleHudPayload; each names its 32×32
 * texture.
 */
public enum HudIcon {
    /**
     * The icon is sent as its ordinal, so client and server need the same constants in the same
     * order.
     */
    BLOODLUST("bloodlust"),
    PARRYED("parryed"),
    TRAPPED("trapped"),
    CONSTRAINED("constrained");

    private final class_2960 id;

    HudIcon(String name) {
        this.id = new class_2960("untitled", "textures/gui/" + name + ".png");
    }

    public class_2960 getId() {
        return id;
    }
}
