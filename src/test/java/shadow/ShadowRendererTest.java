/*
 * Checks that ShadowRenderer.setShadowColor derives its start and middle colours from the given
 * colour, and that ambientPaint really draws with them. Robolectric's native graphics mode renders
 * the pixels.
 */
package shadow;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ShadowRendererTest {

    @Test
    public void shadowColorTintsWhatItsPaintDraws() {
        ShadowRenderer renderer = new ShadowRenderer();
        renderer.setShadowColor(Color.RED);
        // RGB is kept and only alpha changes, to 0x44 for the start colour and 0x14 for the middle
        // one, so red 0xFF0000 gives 0x44FF0000 and 0x14FF0000.
        assertEquals(0x44FF0000, renderer.shadowStartColor);
        assertEquals(0x14FF0000, renderer.shadowMiddleColor);
        Bitmap bitmap = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.WHITE);
        new Canvas(bitmap).drawRect(0, 0, 2, 4, renderer.ambientPaint);
        // 0x44 red over white leaves red full and green/blue at about 255 * (1 - 0x44 / 255)
        int shaded = bitmap.getPixel(0, 0);
        assertEquals(255, Color.red(shaded));
        // 255 × (1 − 68/255) = 187, with a tolerance of 2 for rounding in the blend.
        assertEquals(187, Color.green(shaded), 2);
        // Column 3 lies outside the 2-pixel-wide rect, so it stays white.
        assertEquals(Color.WHITE, bitmap.getPixel(3, 0));
    }
}
