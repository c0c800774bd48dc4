/*
 * Client half of the HUD icon system: a network receiver turns each ToggleHudPayload into state,
 * and two HUD render callbacks draw that state every frame. BLOODLUST is handed to a dedicated
 * animated icon object. PARRYED becomes a temporary entry with a frame countdown. Any other icon
 * stays in a persistent set until the server sends it with state false. The static set and map are
 * written by the receiver and read and pruned by renderOverlay.
 */
package DANN.untitled.client;

import DANN.untitled.network.ToggleHudPayload;
import DANN.untitled.shared.HudIcon;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_638;

@Environment(EnvType.CLIENT)
public class UntitledClient implements ClientModInitializer {
    /**
     * Single shared instance; the receiver only toggles it, and the first render callback draws
     * and ticks it once per frame.
     */
    public static final BloodLustIcon BLOODLUST_ICON = new BloodLustIcon();
    private static final Set<HudIcon> activeIcons = new HashSet<>();
    private static final Map<HudIcon, Integer> temporaryIcons = new HashMap<>(); // countdown, decremented per render
    float totalTickDelta = 0f;

    @Override
    public void onInitializeClient() {
        ClientPlayNetworking.registerGlobalReceiver(
                ToggleHudPayload.ID,
                (payload, context) -> {
                    class_638 world = context.client().field_1687;
                    // Payloads that arrive while no world is loaded are dropped rather than
                    // stored.
                    if (world == null) return;

                    boolean state = payload.state();
                    if (payload.icon() == HudIcon.BLOODLUST) {
                        BLOODLUST_ICON.setActive(state); // BloodLust tem animação
                    } else {
                        if (state) {
                            // Re-sending PARRYED while it is shown restarts its countdown at 200
                            // instead of adding a second entry.
                            if (payload.icon() == HudIcon.PARRYED) {
                                // adiciona ativo com contador de 200
                                temporaryIcons.put(HudIcon.PARRYED, 200);
                            } else {
                                activeIcons.add(payload.icon());
                            }
                        } else {
                            // Setting the count to 0 still lets renderOverlay draw it once more: 0
                            // decrements to -1, which is at or below 0, so the entry is then
                            // removed.
                            if (payload.icon() == HudIcon.PARRYED) {
                                // remove o ícone temporário
                                temporaryIcons.put(HudIcon.PARRYED, 0);
                            } else {
                                activeIcons.remove(payload.icon());
                            }
                        }
                    }
                }
        );

        HudRenderCallback.EVENT.register((drawContext, tickDelta) -> {
            // Renderiza BloodLust normalmente
            BLOODLUST_ICON.renderOverlay(drawContext, tickDelta);
            BLOODLUST_ICON.tick();
        });

        HudRenderCallback.EVENT.register(UntitledClient::renderOverlay);
    }

    private static void renderOverlay(class_332 context, float tickDelta) {
        class_310 client = class_310.method_1551();
        // With no player, nothing is drawn and temporary countdowns do not advance.
        if (client.field_1724 == null) return;

        int screenWidth = client.method_22683().method_4486();
        int screenHeight = client.method_22683().method_4502();

        // Icons start right of the screen centre and slightly above it; e.g. a scaled window of
        // 854x480 gives x 443 and y 222.
        int x = screenWidth / 2 + 16;
        int y = screenHeight / 2 - 18;

        // Renderiza ícones normais
        for (HudIcon icon : activeIcons) {
            context.method_25290(
                    icon.getId(),
                    x,
                    y,
                    0.0F, 0.0F,
                    32, 32,
                    32, 32
            );
            // Each step is a 32-pixel icon plus a 4-pixel gap. Persistent icons come first, in
            // HashSet order, and temporary ones continue below them.
            y += 36;
        }

        // Renderiza ícones temporários (ex: Parryed) e atualiza countdown
        Iterator<Map.Entry<HudIcon, Integer>> it = temporaryIcons.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<HudIcon, Integer> entry = it.next();
            HudIcon icon = entry.getKey();
            int remainingFrames = entry.getValue();

            context.method_25290(
                    icon.getId(),
                    x,
                    y,
                    0.0F, 0.0F,
                    32, 32,
                    32, 32
            );
            y += 36;

            // The countdown is in rendered frames, not game ticks, so 200 frames last 2 seconds at
            // 100 fps but longer at lower frame rates.
            remainingFrames--;
            if (remainingFrames <= 0) {
                it.remove();
            } else {
                entry.setValue(remainingFrames);
            }
        }
    }
}
