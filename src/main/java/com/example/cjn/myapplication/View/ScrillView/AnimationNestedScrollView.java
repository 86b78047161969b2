/*
 * NestedScrollView with two independent listener slots, each with its own interface. Both are told
 * the vertical scroll offset after every scroll change, and each setter replaces only its own
 * slot.
 */
package com.example.cjn.myapplication.View.ScrillView;

import android.content.Context;
import android.support.v4.widget.NestedScrollView;
import android.util.AttributeSet;

/**
 * 滚动时把纵向滚动距离（px）交给监听
 */
public class AnimationNestedScrollView extends NestedScrollView {

    public interface OnAnimationScrollChangeListener {
        void onScrollChanged(float y);
    }

    public interface OnAnimationScrollChangeListeners {
        void onScrollChangeds(float y);
    }

    private OnAnimationScrollChangeListener listener;
    private OnAnimationScrollChangeListeners listeners;

    public AnimationNestedScrollView(Context context) {
        super(context);
    }

    public AnimationNestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnAnimationScrollListener(OnAnimationScrollChangeListener listener) {
        this.listener = listener;
    }

    public void setOnAnimationScrollListeners(OnAnimationScrollChangeListeners listeners) {
        this.listeners = listeners;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        // getScrollY equals t here, the new offset; a horizontal-only change also triggers a
        // report with an unchanged y.
        super.onScrollChanged(l, t, oldl, oldt);
        if (listener != null) {
            listener.onScrollChanged(getScrollY());
        }
        if (listeners != null) {
            listeners.onScrollChangeds(getScrollY());
        }
    }
}
