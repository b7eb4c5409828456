// Stand-in for it.sephiroth.android.library.rangeseekbar.RangeSeekBar (not served): a two-thumb range bar over 0..max.
package it.sephiroth.android.library.rangeseekbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class RangeSeekBar extends View {
    public interface OnRangeSeekBarChangeListener {
        void onProgressChanged(RangeSeekBar seekBar, int progressStart, int progressEnd, boolean fromUser);

        void onStartTrackingTouch(RangeSeekBar seekBar);

        void onStopTrackingTouch(RangeSeekBar seekBar);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnRangeSeekBarChangeListener listener;
    private int max = 100;
    private int start;
    private int end = 100;

    /**
     * Styled attributes are not read, and stroke width and colour are fixed.
     */
    public RangeSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStrokeWidth(8f);
        paint.setColor(0xFF1A73E8);
    }

    public void setOnRangeSeekBarChangeListener(OnRangeSeekBarChangeListener listener) {
        this.listener = listener;
    }

    public int getMax() {
        return max;
    }

    public void setMax(int max) {
        this.max = Math.max(0, max);
        setProgress(start, end);
    }

    public int getProgressStart() {
        return start;
    }

    public int getProgressEnd() {
        return end;
    }

    public void setProgress(int startValue, int endValue) {
        update(startValue, endValue, false);
    }

    private void update(int startValue, int endValue, boolean fromUser) {
        end = Math.max(0, Math.min(max, endValue));
        start = Math.max(0, Math.min(end, startValue));
        if (listener != null) listener.onProgressChanged(this, start, end, fromUser);
        invalidate();
    }

    private float x(int value) {
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        return getPaddingLeft() + (max == 0 ? 0 : width * value / max);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float y = getHeight() / 2f;
        canvas.drawLine(x(start), y, x(end), y, paint);
        canvas.drawCircle(x(start), y, 16f, paint);
        canvas.drawCircle(x(end), y, 16f, paint);
    }

    /** Drags the thumb nearest to the touch. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        int value = width <= 0 ? 0 : Math.round((event.getX() - getPaddingLeft()) * max / width);
        if (event.getAction() == MotionEvent.ACTION_DOWN && listener != null) listener.onStartTrackingTouch(this);
        if (Math.abs(value - start) <= Math.abs(value - end)) update(value, end, true);
        else update(start, value, true);
        if (event.getAction() == MotionEvent.ACTION_UP && listener != null) listener.onStopTrackingTouch(this);
        return true;
    }
}
