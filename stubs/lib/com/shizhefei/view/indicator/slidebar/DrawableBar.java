// Stand-in for ViewPagerIndicator (com.shizhefei.view.indicator.slidebar.DrawableBar): a drawable
// drawn under the selected tab, centred, at its own size (or half the tab wide, 3dp high).
package com.shizhefei.view.indicator.slidebar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.support.annotation.DrawableRes;
import android.support.v4.content.ContextCompat;

public class DrawableBar {
    private final Drawable drawable;
    private final int defaultHeight;

    public DrawableBar(Context context, @DrawableRes int drawableResId) {
        drawable = ContextCompat.getDrawable(context, drawableResId);
        defaultHeight = (int) (3 * context.getResources().getDisplayMetrics().density);
    }

    /** Draws the bar centred under a tab that spans [left, right) and ends at bottom. */
    public void draw(Canvas canvas, int left, int right, int bottom) {
        int width = drawable.getIntrinsicWidth() > 0 ? drawable.getIntrinsicWidth() : (right - left) / 2;
        int height = drawable.getIntrinsicHeight() > 0 ? drawable.getIntrinsicHeight() : defaultHeight;
        int x = (left + right - width) / 2;
        drawable.setBounds(x, bottom - height, x + width, bottom);
        drawable.draw(canvas);
    }
}
