// Stand-in for XBanner's banner model base (com.stx.xhb.xbanner.entity.SimpleBannerInfo).
package com.stx.xhb.xbanner.entity;

public abstract class SimpleBannerInfo {
    public abstract Object getXBannerUrl();
}
