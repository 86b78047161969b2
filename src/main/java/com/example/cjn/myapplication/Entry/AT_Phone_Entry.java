/*
 * Holds whether a phone number is registered as a single boolean under data; primitive false is
 * the default, so a response missing flag reads the same as not registered.
 */
package com.example.cjn.myapplication.Entry;

/**
 * 手机号是否已注册
 */
public class AT_Phone_Entry {
    private DataBean data = new DataBean();

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private boolean flag = false;

        public boolean isFlag() {
            return flag;
        }

        public void setFlag(boolean flag) {
            this.flag = flag;
        }
    }
}
