/*
 * Second, stripped-down view of the home reply that keeps only data.homeMenu.firstCarouselList
 * with an rgb holder per item. Its field names repeat those of AT_Shop_Top_Entry along that path,
 * so the same input fills the matching path in both; renaming any level here breaks that match.
 */
package com.example.cjn.myapplication.Entry;

import java.util.ArrayList;
import java.util.List;

/**
 * 商城首页的第二份解析，只用顶部轮播的颜色（页面把它倒序）
 */
public class AT_Shop_Top_Entry2 {
    private DataBean data = new DataBean();

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private HomeMenuBean homeMenu = new HomeMenuBean();

        public HomeMenuBean getHomeMenu() {
            return homeMenu;
        }

        public void setHomeMenu(HomeMenuBean homeMenu) {
            this.homeMenu = homeMenu;
        }

        public static class HomeMenuBean {
            /**
             * Returned by reference, so in-place reordering or edits by a caller change the list
             * this bean holds.
             */
            private List<FirstCarouselListBean> firstCarouselList = new ArrayList<>();

            public List<FirstCarouselListBean> getFirstCarouselList() {
                return firstCarouselList;
            }

            public void setFirstCarouselList(List<FirstCarouselListBean> firstCarouselList) {
                this.firstCarouselList = firstCarouselList;
            }

            public static class FirstCarouselListBean {
                /**
                 * Created on construction, so getRgb() on an item added without a colour still
                 * returns an object.
                 */
                private RGB rgb = new RGB();

                public RGB getRgb() {
                    return rgb;
                }

                public void setRgb(RGB rgb) {
                    this.rgb = rgb;
                }

                /**
                 * Fields default to 0, so an item whose colour was never supplied yields 0,0,0.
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
        }
    }
}
