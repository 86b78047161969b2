/*
 * Reports soft keyboard changes by watching global layouts of the content view's first child and
 * comparing the visible window frame with the root view's height. Only changes reach the listener,
 * counted from an initial closed state.
 */
package com.example.cjn.myapplication.View;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * 软键盘显示/隐藏监听：可见区域比根布局矮了 1/4 以上视为键盘弹出
 */
public class KeyBoardShowListener {

    public interface OnKeyboardVisibilityListener {
        void onVisibilityChanged(boolean visible);
    }

    public KeyBoardShowListener(Activity activity) {
    }

    public void setKeyboardListener(final OnKeyboardVisibilityListener listener, Activity activity) {
        // The content view must already have a child, so this is called after setContentView.
        final View root = ((android.view.ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        root.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            private boolean wasOpened;
            private final Rect rect = new Rect();

            @Override
            public void onGlobalLayout() {
                root.getWindowVisibleDisplayFrame(rect);
                int height = root.getRootView().getHeight();
                // A 1280 px root with a 700 px visible frame differs by 580, which is over 320, so
                // the keyboard counts as open.
                boolean isOpen = height - rect.height() > height / 4;
                if (isOpen != wasOpened) {
                    wasOpened = isOpen;
                    listener.onVisibilityChanged(isOpen);
                }
            }
        });
    }
}
