/*
 * Rotating notice built on TextSwitcher: a main-thread Handler reposts the next Runnable every
 * stillTime ms. Each run writes the next string into the hidden child and switches to it with
 * fades. setResources restarts at the first string at once, and detaching stops the cycle.
 */
package com.example.cjn.myapplication.View;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewSwitcher;

/**
 * 滚动公告：依次切换显示 setResources 给的文字，每条停留 setTextStillTime 毫秒
 */
public class TextSwitchView extends TextSwitcher implements ViewSwitcher.ViewFactory {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private String[] resources = new String[0];
    private long stillTime = 3000;
    /**
     * Starts at -1 so the first run shows index 0; with three strings the order is 0, 1, 2, 0.
     */
    private int index = -1;

    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            // With no strings nothing is shown and nothing is reposted, so the cycle stops until
            // setResources.
            if (resources.length == 0) {
                return;
            }
            index = (index + 1) % resources.length;
            //下一条放到当前未显示的那个 TextView 上，再切过去
            ((TextView) getChildAt(getDisplayedChild() == 0 ? 1 : 0)).setText(resources[index]);
            showNext();
            // Removing first keeps a single pending post even when run is called directly.
            handler.removeCallbacks(this);
            handler.postDelayed(this, stillTime);
        }
    };

    public TextSwitchView(Context context) {
        this(context, null);
    }

    public TextSwitchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFactory(this);
        setInAnimation(AnimationUtils.loadAnimation(context, android.R.anim.fade_in));
        setOutAnimation(AnimationUtils.loadAnimation(context, android.R.anim.fade_out));
    }

    @Override
    public View makeView() {
        TextView textView = new TextView(getContext());
        textView.setTextSize(13);
        textView.setTextColor(0xFF666666);
        textView.setGravity(Gravity.CENTER_VERTICAL);
        textView.setSingleLine(true);
        textView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        return textView;
    }

    /**
     * Runs synchronously, so it is called on the main thread, and the current text changes at
     * once.
     */
    public void setResources(String[] res) {
        resources = res == null ? new String[0] : res;
        index = -1;
        next.run();
    }

    public void setTextStillTime(long time) {
        stillTime = time;
        // Reschedules the next switch stillTime from now; with no strings, that run just returns.
        handler.removeCallbacks(next);
        handler.postDelayed(next, stillTime);
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(next);
        super.onDetachedFromWindow();
    }
}
