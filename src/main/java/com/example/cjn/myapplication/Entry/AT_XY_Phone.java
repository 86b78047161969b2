/*
 * Maps the phone verification reply to data, holding the next step, a channel number and a phone
 * section with a flag and a URL. Every field starts as empty text and the phone section exists
 * from construction.
 */
package com.example.cjn.myapplication.Entry;

/**
 * 手机实名（运营商认证）：下一步，及 flag 为 1 时要打开的认证页 callUrl
 */
public class AT_XY_Phone {
    private DataBean data = new DataBean();

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String next = "";
        private String channelNo = "";
        private PhoneBean phone = new PhoneBean();

        public String getNext() {
            return next;
        }

        public void setNext(String next) {
            this.next = next;
        }

        public String getChannelNo() {
            return channelNo;
        }

        public void setChannelNo(String channelNo) {
            this.channelNo = channelNo;
        }

        public PhoneBean getPhone() {
            return phone;
        }

        public void setPhone(PhoneBean phone) {
            this.phone = phone;
        }

        public static class PhoneBean {
            /**
             * flag is text, so the check for 1 compares with the string "1"; on a fresh bean it is
             * empty, which matches nothing, and callUrl is empty too.
             */
            private String flag = "";
            private String callUrl = "";

            public String getFlag() {
                return flag;
            }

            public void setFlag(String flag) {
                this.flag = flag;
            }

            public String getCallUrl() {
                return callUrl;
            }

            public void setCallUrl(String callUrl) {
                this.callUrl = callUrl;
            }
        }
    }
}
