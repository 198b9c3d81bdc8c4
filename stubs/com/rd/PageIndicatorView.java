package com.rd;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Stand-in for com.rd's PageIndicatorView (not served): a row of dots, one per page, with the
 * selected page's dot filled.
 */
public class PageIndicatorView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int count;
    private int selected;

    /**
     * Reads no XML attributes, so count stays 0 until setCount; the real view reads its own.
     */
    public PageIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCount(int count) {
        this.count = count;
        invalidate();
    }


    public void setSelected(int position) {
        selected = position;
        invalidate();
    }


    @Override
    protected void onDraw(Canvas canvas) {
        float radius = getHeight() / 4f;
        float step = radius * 4;
        float start = (getWidth() - step * (count - 1)) / 2f;
        for (int page = 0; page < count; page++) {
            paint.setStyle(page == selected ? Paint.Style.FILL : Paint.Style.STROKE);
            paint.setColor(0xFFFFFFFF);
            canvas.drawCircle(start + page * step, getHeight() / 2f, radius, paint);
        }
    }
}
