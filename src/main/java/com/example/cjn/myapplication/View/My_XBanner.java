/*
 * XBanner that turns page-scroll progress into a pixel distance for a listener. It also wraps the
 * base adapter and click listener so callers receive this My_XBanner instead of a plain XBanner.
 */
package com.example.cjn.myapplication.View;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.example.cjn.myapplication.View.ScrillView.CommonUtil;
import com.stx.xhb.xbanner.XBanner;

/**
 * 报告滑动距离的轮播图：onScrollChanged(y)，y 为离第一张的横向距离（px，按一屏一页计），
 * 向第一张之前滑时为负；页面据此渐变标题栏颜色
 */
public class My_XBanner extends XBanner {

    public interface OnAnimationScrollChangeListener {
        void onScrollChanged(float y);
    }

    public interface XBannerAdapter {
        void loadBanner(My_XBanner banner, Object model, View view, int position);
    }

    public interface OnItemClickListener {
        void onItemClick(My_XBanner banner, Object model, View view, int position);
    }

    /**
     * Only one listener is held; setting another replaces it.
     */
    private OnAnimationScrollChangeListener scrollListener;

    public My_XBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Passing null stops the reports.
     */
    public void setOnAnimationScrollListener(OnAnimationScrollChangeListener listener) {
        scrollListener = listener;
    }

    public void loadImage(final XBannerAdapter adapter) {
        // Each wrapper forwards every argument and only swaps the banner for this instance.
        loadImage(new XBanner.XBannerAdapter() {
            @Override
            public void loadBanner(XBanner banner, Object model, View view, int position) {
                adapter.loadBanner(My_XBanner.this, model, view, position);
            }
        });
    }

    public void setOnItemClickListener(final OnItemClickListener listener) {
        setOnItemClickListener(new XBanner.OnItemClickListener() {
            @Override
            public void onItemClick(XBanner banner, Object model, View view, int position) {
                listener.onItemClick(My_XBanner.this, model, view, position);
            }
        });
    }

    @Override
    protected void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (scrollListener != null) {
            // Page 1 halfway to page 2 on a 720 px screen gives (1 + 0.5) * 720 = 1080; with no
            // listener, nothing is computed.
            scrollListener.onScrollChanged((position + positionOffset) * CommonUtil.getScreenWidth(getContext()));
        }
    }
}
