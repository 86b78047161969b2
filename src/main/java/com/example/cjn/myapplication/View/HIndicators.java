/*
 * Horizontal scroll indicator drawn for a bound RecyclerView. Each scroll of the list invalidates
 * this view, and onDraw reads the list's horizontal range, extent and offset to size and place a
 * rounded thumb over a rounded track. With no list bound, only the track is drawn.
 */
package com.example.cjn.myapplication.View;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

/**
 * 横向列表的滚动指示条：灰色底槽里的蓝色滑块，宽度按可见比例，位置跟随列表横向滚动
 */
public class HIndicators extends View {

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private RecyclerView recyclerView;

    public HIndicators(Context context, AttributeSet attrs) {
        super(context, attrs);
        trackPaint.setColor(Color.parseColor("#E5E5E5"));
        thumbPaint.setColor(Color.parseColor("#006CFF"));
    }

    public void bindRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView rv, int dx, int dy) {
                invalidate();
            }
        });
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float w = getWidth(), h = getHeight();
        rect.set(0, 0, w, h);
        canvas.drawRoundRect(rect, h / 2, h / 2, trackPaint);
        if (recyclerView == null) {
            return;
        }
        int range = recyclerView.computeHorizontalScrollRange();
        int extent = recyclerView.computeHorizontalScrollExtent();
        int offset = recyclerView.computeHorizontalScrollOffset();
        // Content that fits, or an unknown range, fills the whole track; this also keeps range -
        // extent from being zero in the division below.
        if (range <= 0 || extent >= range) {
            rect.set(0, 0, w, h);
        } else {
            // Thumb width is the visible share: w 200, range 1000 and extent 250 give 50, and
            // offset 375 places it at 150 * 375 / 750 = 75.
            float thumb = w * extent / range;
            float left = (w - thumb) * offset / (range - extent);
            rect.set(left, 0, left + thumb, h);
        }
        canvas.drawRoundRect(rect, h / 2, h / 2, thumbPaint);
    }
}
