package shadow;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

import androidx.core.graphics.ColorUtils;

/**
 * Holds the gradient colors, gradient stops and paints used to draw shadows.
 */
public final class ShadowRenderer {

  private static final int SHADOW_ALPHA = 68;
  private static final int SHADOW_GREEN = 20;
  private static final int SHADOW_BLUE = 0;
  /**
   * Each colors array must match its stops array in length (3 and 4), because Android gradient
   * shaders pair colors and stops index by index.
   */
  public static final int[] ambientColors = new int[3];
  public static final float[] ambientStops = new float[] {0f, 0.5f, 1f};
  public static final int[] spotColors = new int[4];
  public static final float[] spotStops = new float[] {0f, 0f, 0.5f, 1f};

  public final Path shadowPath = new Path();

  public final Paint fillPaint;
  public final Paint edgePaint;
  public final Paint ambientPaint = new Paint();
  public final Paint clearPaint = new Paint();
  public int shadowAlpha;
  public int shadowGreen;
  public int shadowBlue;

  public ShadowRenderer() {
    // This runs before fillPaint is assigned, which works because setShadowColor only touches
    // ambientPaint, already built by its field initializer.
    setShadowColor(Color.BLACK);

    clearPaint.setColor(0);
    fillPaint = new Paint(Paint.DITHER_FLAG);
    fillPaint.setStyle(Paint.Style.FILL);
    // Copying fillPaint after its style is set makes edgePaint start dithered and in FILL style.
    edgePaint = new Paint(fillPaint);
  }

  public final void setShadowColor(int shadowColor) {
    shadowAlpha = ColorUtils.setAlphaComponent(shadowColor, SHADOW_ALPHA);
    shadowGreen = ColorUtils.setAlphaComponent(shadowColor, SHADOW_GREEN);
    shadowBlue = ColorUtils.setAlphaComponent(shadowColor, SHADOW_BLUE);
    ambientPaint.setColor(shadowAlpha);
  }
}
