/*
 * Maps the mall home reply into one tree: data holds homeMenu, which carries the current city text
 * plus four lists for the top carousel, the middle carousel, the menu grid and the choosable
 * cities. Every object and list is created on construction, so a fresh instance walks down to
 * empty lists and empty strings without null checks. Top carousel items pair a backgroundColor
 * string with a separate rgb holder whose three ints stay 0 until something writes them, so any
 * code reading rgb depends on that write having happened first.
 */
package com.example.cjn.myapplication.Entry;

import java.util.ArrayList;
import java.util.List;

/**
 * 商城首页：城市、轮播图、菜单、城市列表
 */
public class AT_Shop_Top_Entry {
    private DataBean data = new DataBean();

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * A single wrapper level between the root and homeMenu; the chain getData().getHomeMenu()
     * always needs both steps.
     */
    public static class DataBean {
        private HomeMenuBean homeMenu = new HomeMenuBean();

        public HomeMenuBean getHomeMenu() {
            return homeMenu;
        }

        public void setHomeMenu(HomeMenuBean homeMenu) {
            this.homeMenu = homeMenu;
        }

        /**
         * All five sections start empty, so a fresh instance has no items in any section and no
         * city text.
         */
        public static class HomeMenuBean {
            /**
             * The field itself is named getCity, so the bean accessors come out as getGetCity and
             * setGetCity; renaming the field changes the property name that field- or
             * accessor-based mapping looks for.
             */
            private String getCity = "";
            /**
             * Entries added by hand get a fresh RGB of 0,0,0 unless rgb is set, even when
             * backgroundColor holds a value.
             */
            private List<FirstCarouselListBean> firstCarouselList = new ArrayList<>();
            /**
             * Same item shape as the top carousel minus backgroundColor and rgb, so colour
             * handling applies only to the first list.
             */
            private List<SecCarouselListBean> secCarouselList = new ArrayList<>();
            /**
             * Menu entries keep menuId as a string, so any lookup by id compares text, not
             * numbers.
             */
            private List<SystemMenuListBean> systemMenuList = new ArrayList<>();
            /**
             * The list order is whatever the setter or mapping supplies; nothing in this class
             * sorts or removes duplicate cities.
             */
            private List<CityListBean> cityList = new ArrayList<>();

            public String getGetCity() {
                return getCity;
            }

            public void setGetCity(String getCity) {
                this.getCity = getCity;
            }

            public List<FirstCarouselListBean> getFirstCarouselList() {
                return firstCarouselList;
            }

            public void setFirstCarouselList(List<FirstCarouselListBean> firstCarouselList) {
                this.firstCarouselList = firstCarouselList;
            }

            public List<SecCarouselListBean> getSecCarouselList() {
                return secCarouselList;
            }

            public void setSecCarouselList(List<SecCarouselListBean> secCarouselList) {
                this.secCarouselList = secCarouselList;
            }

            public List<SystemMenuListBean> getSystemMenuList() {
                return systemMenuList;
            }

            public void setSystemMenuList(List<SystemMenuListBean> systemMenuList) {
                this.systemMenuList = systemMenuList;
            }

            public List<CityListBean> getCityList() {
                return cityList;
            }

            public void setCityList(List<CityListBean> cityList) {
                this.cityList = cityList;
            }

            /**
             * 顶部轮播：backgroundColor 为 "r,g,b"，rgb 由页面解析后填入；type 1 店铺 2 网页 3 下载
             */
            public static class FirstCarouselListBean {
                private String imageUrl = "";
                /**
                 * For example "255,128,0" corresponds to r=255, g=128, b=0 once rgb is filled;
                 * nothing in this class parses or checks the text.
                 */
                private String backgroundColor = "";
                /**
                 * Plain int defaulting to 0, which is none of the listed type codes, so an item
                 * whose type was never set matches no branch keyed on them.
                 */
                private int type;
                /**
                 * Unlike the other strings in this item, shopId has no default and is null on a
                 * fresh item.
                 */
                private String shopId;
                private String remarkUrl = "";
                private String url = "";
                private String title = "";
                /**
                 * Created on construction so getRgb() starts non-null; its components read 0,
                 * which is black if used directly as a colour.
                 */
                private RGB rgb = new RGB();

                public String getImageUrl() {
                    return imageUrl;
                }

                public void setImageUrl(String imageUrl) {
                    this.imageUrl = imageUrl;
                }

                public String getBackgroundColor() {
                    return backgroundColor;
                }

                public void setBackgroundColor(String backgroundColor) {
                    this.backgroundColor = backgroundColor;
                }

                public int getType() {
                    return type;
                }

                public void setType(int type) {
                    this.type = type;
                }

                public String getShopId() {
                    return shopId;
                }

                public void setShopId(String shopId) {
                    this.shopId = shopId;
                }

                public String getRemarkUrl() {
                    return remarkUrl;
                }

                public void setRemarkUrl(String remarkUrl) {
                    this.remarkUrl = remarkUrl;
                }

                public String getUrl() {
                    return url;
                }

                public void setUrl(String url) {
                    this.url = url;
                }

                public String getTitle() {
                    return title;
                }

                public void setTitle(String title) {
                    this.title = title;
                }

                public RGB getRgb() {
                    return rgb;
                }

                /**
                 * Replaces the holder by reference, so two items given the same RGB object share
                 * later changes to r, g and b.
                 */
                public void setRgb(RGB rgb) {
                    this.rgb = rgb;
                }

                /**
                 * Three mutable channel ints with no range check; values outside 0 to 255 are
                 * stored as given.
                 */
                public static class RGB {
                    private int r;
                    private int g;
                    private int b;

                    public int getR() {
                        return r;
                    }

                    public void setR(int r) {
                        this.r = r;
                    }

                    public int getG() {
                        return g;
                    }

                    public void setG(int g) {
                        this.g = g;
                    }

                    public int getB() {
                        return b;
                    }

                    public void setB(int b) {
                        this.b = b;
                    }
                }
            }

            /**
             * 中部轮播
             */
            public static class SecCarouselListBean {
                private String imageUrl = "";
                private int type;
                /**
                 * Null by default like the top carousel's shopId, while the other strings here
                 * start empty.
                 */
                private String shopId;
                private String remarkUrl = "";
                private String url = "";
                private String title = "";

                public String getImageUrl() {
                    return imageUrl;
                }

                public void setImageUrl(String imageUrl) {
                    this.imageUrl = imageUrl;
                }

                public int getType() {
                    return type;
                }

                public void setType(int type) {
                    this.type = type;
                }

                public String getShopId() {
                    return shopId;
                }

                public void setShopId(String shopId) {
                    this.shopId = shopId;
                }

                public String getRemarkUrl() {
                    return remarkUrl;
                }

                public void setRemarkUrl(String remarkUrl) {
                    this.remarkUrl = remarkUrl;
                }

                public String getUrl() {
                    return url;
                }

                public void setUrl(String url) {
                    this.url = url;
                }

                public String getTitle() {
                    return title;
                }

                public void setTitle(String title) {
                    this.title = title;
                }
            }

            /**
             * 菜单
             */
            public static class SystemMenuListBean {
                private String menuId = "";
                private String name = "";
                private String icon = "";

                public String getMenuId() {
                    return menuId;
                }

                public void setMenuId(String menuId) {
                    this.menuId = menuId;
                }

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public String getIcon() {
                    return icon;
                }

                public void setIcon(String icon) {
                    this.icon = icon;
                }
            }

            /**
             * 可选城市：名称与地区标识 aip
             */
            public static class CityListBean {
                private String city = "";
                /**
                 * Kept as opaque text next to the city name; this class attaches no rule to it
                 * beyond storage.
                 */
                private String aip = "";

                public String getCity() {
                    return city;
                }

                public void setCity(String city) {
                    this.city = city;
                }

                public String getAip() {
                    return aip;
                }

                public void setAip(String aip) {
                    this.aip = aip;
                }
            }
        }
    }
}
