// Small working stand-in for PercentageChartView (com.ramijemli, not served here): draws the
// percentage as a ring arc with the number and "%" in the middle.
package com.ramijemli.percentagechartview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class PercentageChartView extends View {
    private final Paint ring = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint text = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();
    private int progress;

    public PercentageChartView(Context context) {
        this(context, null);
    }

    /**
     * attrs styles nothing here, so the colours are fixed; the real view reads its look from them.
     */
    public PercentageChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        ring.setStyle(Paint.Style.STROKE);
        text.setColor(0xFF212121);
        text.setTextAlign(Paint.Align.CENTER);
    }

    /**
     * animate is ignored and the arc jumps at once, where the real view animates the change when
     * it is true.
     */
    public void setProgress(int progress, boolean animate) {
        this.progress = progress;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float size = Math.min(getWidth(), getHeight());
        float stroke = size / 10;
        float cx = getWidth() / 2f, cy = getHeight() / 2f, r = (size - stroke) / 2;
        bounds.set(cx - r, cy - r, cx + r, cy + r);
        ring.setStrokeWidth(stroke);
        ring.setColor(0xFFE0E0E0);
        canvas.drawArc(bounds, 0, 360, false, ring);
        ring.setColor(0xFF3F51B5);
        canvas.drawArc(bounds, -90, 360f * progress / 100, false, ring);
        text.setTextSize(size / 5);
        canvas.drawText(progress + "%", cx, cy - (text.ascent() + text.descent()) / 2, text);
    }
}
