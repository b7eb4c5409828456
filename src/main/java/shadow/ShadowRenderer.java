/*
 * Keeps the paints and gradient tables that shadow drawing uses, and derives three alpha levels
 * from one shadow color. Setting a color rewrites the start, middle and end colors and the ambient
 * paint's color. The static color arrays, shared by every instance, start as zeros.
 */
package shadow;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

import androidx.core.graphics.ColorUtils;

/**
 * Holds the gradient colors, gradient stops and paints used to draw shadows.
 */
public final class ShadowRenderer {

  /**
   * Alpha values out of 255: with black, start becomes 0x44000000, middle 0x14000000 and end fully
   * transparent.
   */
  private static final int START_ALPHA = 68;
  private static final int MIDDLE_ALPHA = 20;
  private static final int END_ALPHA = 0;
  public static final int[] ambientColors = new int[3];
  public static final float[] ambientStops = new float[] {0f, 0.5f, 1f};
  public static final int[] spotColors = new int[4];
  /**
   * The repeated 0 stop puts the first two spot colors at the same position, giving a hard edge at
   * the start of the gradient.
   */
  public static final float[] spotStops = new float[] {0f, 0f, 0.5f, 1f};

  public final Path shadowPath = new Path();

  public final Paint fillPaint;
  public final Paint edgePaint;
  public final Paint ambientPaint = new Paint();
  public final Paint clearPaint = new Paint();
  public int shadowStartColor;
  public int shadowMiddleColor;
  public int shadowEndColor;

  public ShadowRenderer() {
    // Works before fillPaint is assigned because it only uses ambientPaint, which its field
    // initializer already created.
    setShadowColor(Color.BLACK);

    clearPaint.setColor(0);
    fillPaint = new Paint(Paint.DITHER_FLAG);
    fillPaint.setStyle(Paint.Style.FILL);
    // edgePaint starts as a copy of fillPaint's flags and style; later changes to fillPaint do not
    // reach it.
    edgePaint = new Paint(fillPaint);
  }

  public final void setShadowColor(int shadowColor) {
    shadowStartColor = ColorUtils.setAlphaComponent(shadowColor, START_ALPHA);
    shadowMiddleColor = ColorUtils.setAlphaComponent(shadowColor, MIDDLE_ALPHA);
    shadowEndColor = ColorUtils.setAlphaComponent(shadowColor, END_ALPHA);
    ambientPaint.setColor(shadowStartColor);
  }
}
