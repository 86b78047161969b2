// Stand-in for ViewPagerIndicator (com.shizhefei.view.indicator.FixedIndicatorView): a row of
// equally wide tabs from the IndicatorViewPager's adapter; the selected tab is marked selected,
// styled by the OnTransitionTextListener, and underlined by the scroll bar, which follows the
// page scroll. A tap on a tab switches the ViewPager to its page.
package com.shizhefei.view.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.shizhefei.view.indicator.slidebar.DrawableBar;
import com.shizhefei.view.indicator.transition.OnTransitionTextListener;

public class FixedIndicatorView extends LinearLayout {
    private OnTransitionTextListener transitionListener;
    private DrawableBar scrollBar;
    private int position;
    private float positionOffset;

    public FixedIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setWillNotDraw(false);
    }

    public void setOnTransitionListener(OnTransitionTextListener listener) {
        transitionListener = listener;
        onPageScroll(position, positionOffset);
    }

    public void setScrollBar(DrawableBar bar) {
        scrollBar = bar;
        invalidate();
    }

    void setTabs(IndicatorViewPager.IndicatorFragmentPagerAdapter adapter, final ViewPager viewPager) {
        removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            final int page = i;
            View tab = adapter.getViewForTab(i, null, this);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    viewPager.setCurrentItem(page);
                }
            });
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        onPageScroll(viewPager.getCurrentItem(), 0);
    }

    void onPageScroll(int position, float positionOffset) {
        this.position = position;
        this.positionOffset = positionOffset;
        int selected = positionOffset < 0.5f ? position : position + 1;
        for (int i = 0; i < getChildCount(); i++) {
            View tab = getChildAt(i);
            tab.setSelected(i == selected);
            if (transitionListener != null) {
                float percent = i == position ? 1 - positionOffset : i == position + 1 ? positionOffset : 0;
                transitionListener.onTransition(tab, i, percent);
            }
        }
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (scrollBar == null || position >= getChildCount()) {
            return;
        }
        View tab = getChildAt(position);
        View next = position + 1 < getChildCount() ? getChildAt(position + 1) : tab;
        int left = (int) (tab.getLeft() + (next.getLeft() - tab.getLeft()) * positionOffset);
        int right = (int) (tab.getRight() + (next.getRight() - tab.getRight()) * positionOffset);
        scrollBar.draw(canvas, left, right, getHeight());
    }
}
