/*
 * Carries one banner image address: setUrl stores it, and getXBannerUrl hands the same string to
 * XBanner. It stays an empty string until set.
 */
package com.example.cjn.myapplication.Entry;

import com.stx.xhb.xbanner.entity.SimpleBannerInfo;

/**
 * 轮播图一页：图片地址
 */
public class Beam_Xbanner extends SimpleBannerInfo {
    private String url = "";

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public Object getXBannerUrl() {
        return url;
    }
}
