/*
 * Feeds a tab indicator and ViewPager. Each position maps to the fragment at that index and to a
 * tab showing the title at that index. The page count comes from the fragment list, so titles
 * needs at least as many entries or getViewForTab goes out of bounds.
 */
package com.example.cjn.myapplication.Adapter.HuanKuan;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.cjn.myapplication.R;
import com.shizhefei.view.indicator.IndicatorViewPager;

import java.util.List;

/**
 * 顶部 Tab + ViewPager：每页一个 Fragment，Tab 为标题文字
 */
public class HJ_Writer_My_Adapter extends IndicatorViewPager.IndicatorFragmentPagerAdapter {
    private final Context context;
    private final String[] titles;
    private final List<Fragment> fragments;

    public HJ_Writer_My_Adapter(Context context, FragmentManager fragmentManager, String[] titles, List<Fragment> fragments) {
        super(fragmentManager);
        this.context = context;
        this.titles = titles;
        this.fragments = fragments;
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public View getViewForTab(int position, View convertView, ViewGroup container) {
        // Tab views are recycled, so the layout is inflated only when no old view is passed in.
        // The layout's root view must be a TextView for the cast below.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.at_tab_top, container, false);
        }
        ((TextView) convertView).setText(titles[position]);
        return convertView;
    }

    @Override
    public Fragment getFragmentForPage(int position) {
        return fragments.get(position);
    }
}
