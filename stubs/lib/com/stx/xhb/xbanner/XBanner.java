// Stand-in for XBanner (com.stx.xhb.xbanner.XBanner, support-library line): a ViewPager of pages
// inflated from a layout, one per data item, filled by the XBannerAdapter given to loadImage().
// With more than one item it loops and, when auto play is on, turns a page every few seconds.
// Taps on a page go to the OnItemClickListener with the item and its position. Subclasses get
// the scroll through onPageScrolled(..).
package com.stx.xhb.xbanner;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.LayoutRes;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.stx.xhb.xbanner.entity.SimpleBannerInfo;
import com.stx.xhb.xbanner.transformers.Transformer;

import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

public class XBanner extends RelativeLayout {
    public interface XBannerAdapter {
        void loadBanner(XBanner banner, Object model, View view, int position);
    }

    public interface OnItemClickListener {
        void onItemClick(XBanner banner, Object model, View view, int position);
    }

    private static final int LOOP = 1000;
    private static final long INTERVAL_MS = 3000;

    private final ViewPager pager;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Map<View, Integer> livePages = new IdentityHashMap<>();
    private final List<Object> data = new ArrayList<>();
    private int layoutRes;
    private int startPosition;
    private XBannerAdapter adapter;
    private OnItemClickListener clickListener;
    private boolean autoPlay = true;
    private boolean playing;

    private final Runnable turnPage = new Runnable() {
        @Override
        public void run() {
            pager.setCurrentItem(pager.getCurrentItem() + 1, true);
            handler.postDelayed(this, INTERVAL_MS);
        }
    };

    public XBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager(context);
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                XBanner.this.onPageScrolled(position - startPosition, positionOffset, positionOffsetPixels);
            }
        });
    }

    public void setBannerData(@LayoutRes int layoutResId, List<? extends SimpleBannerInfo> models) {
        layoutRes = layoutResId;
        data.clear();
        if (models != null) {
            data.addAll(models);
        }
        livePages.clear();
        startPosition = data.size() > 1 ? data.size() * (LOOP / 2) : 0;
        pager.setAdapter(new Pages());
        pager.setCurrentItem(startPosition, false);
        updatePlay();
    }

    public void loadImage(XBannerAdapter bannerAdapter) {
        adapter = bannerAdapter;
        for (Map.Entry<View, Integer> page : livePages.entrySet()) {
            int position = page.getValue();
            adapter.loadBanner(this, data.get(position), page.getKey(), position);
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        clickListener = listener;
    }

    public void setAutoPlayAble(boolean autoPlayAble) {
        autoPlay = autoPlayAble;
        updatePlay();
    }

    /**
     * This stub ignores the argument and clears any page transformer, unlike the library, which
     * applies the chosen transformer to the pager.
     */
    public void setPageTransformer(Transformer transformer) {
        // Transformer.Default is the ViewPager's own slide.
        pager.setPageTransformer(false, null);
    }

    /** position counts pages from the first one shown; it is negative after paging backwards. */
    protected void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    private void updatePlay() {
        boolean play = autoPlay && data.size() > 1 && isAttachedToWindow();
        if (play != playing) {
            playing = play;
            handler.removeCallbacks(turnPage);
            if (play) {
                handler.postDelayed(turnPage, INTERVAL_MS);
            }
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        updatePlay();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        updatePlay();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // No page turns under the finger.
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            playing = false;
            handler.removeCallbacks(turnPage);
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            updatePlay();
        }
        return super.dispatchTouchEvent(ev);
    }

    private class Pages extends PagerAdapter {
        @Override
        public int getCount() {
            return data.size() > 1 ? data.size() * LOOP : data.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int rawPosition) {
            final int position = rawPosition % data.size();
            final View page = LayoutInflater.from(getContext()).inflate(layoutRes, container, false);
            page.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (clickListener != null) {
                        clickListener.onItemClick(XBanner.this, data.get(position), v, position);
                    }
                }
            });
            if (adapter != null) {
                adapter.loadBanner(XBanner.this, data.get(position), page, position);
            }
            container.addView(page);
            livePages.put(page, position);
            return page;
        }

        @Override
        public void destroyItem(ViewGroup container, int rawPosition, Object object) {
            container.removeView((View) object);
            livePages.remove(object);
        }
    }
}
