package ru.pelbevia.stargatefighters.utils;

import net.minecraft.client.gui.Gui;
import net.minecraft.client.gui.ScaledResolution;
import net.minecraftforge.client.event.RenderGameOverlayEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

/**
 * Fades the client's screen to black and back over FADE_MILLIS.
 */
public class PlayerFadeOutRenderEvent {

    private static final long FADE_MILLIS = 1500L;
    private static long fadeStart;

    public static void startFadeOut() {
        fadeStart = System.currentTimeMillis();
    }

    // 0 when no fade runs; rises to 1 at half time and falls back to 0 at the end
    static float fadeAlpha() {
        long elapsed = System.currentTimeMillis() - fadeStart;
        if (elapsed < 0 || elapsed >= FADE_MILLIS) return 0f;
        return 1f - Math.abs(2f * elapsed / FADE_MILLIS - 1f);
    }

    // Post fires once for each overlay element; drawing on ALL alone keeps the alpha from stacking
    @SubscribeEvent
    public static void onOverlay(RenderGameOverlayEvent.Post event) {
        float alpha = fadeAlpha();
        if (alpha > 0f && event.getType() == RenderGameOverlayEvent.ElementType.ALL) {
            ScaledResolution res = event.getResolution();
            Gui.func_73734_a(0, 0, res.func_78326_a(), res.func_78328_b(), (int) (alpha * 255) << 24);
        }
    }
}
