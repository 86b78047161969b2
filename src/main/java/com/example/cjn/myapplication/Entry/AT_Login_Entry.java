/*
 * Holds the login response in two parts under data: baseInfo with the user's profile and token,
 * and certifyInfo with four verification statuses. Both parts are built eagerly, so
 * getData().getBaseInfo() and getData().getCertifyInfo() return objects even when the response
 * leaves one out. Nothing here decrypts; values stay as received until the caller converts them.
 */
package com.example.cjn.myapplication.Entry;

/**
 * 登录返回：用户信息（加密字段用请求的 key16 解密）与认证状态
 */
public class AT_Login_Entry {
    private DataBean data = new DataBean();

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Replacing baseInfo or certifyInfo through a setter with null undoes the eager defaults
         * and makes the chained getters throw NullPointerException.
         */
        private BaseInfoBean baseInfo = new BaseInfoBean();
        private CertifyInfoBean certifyInfo = new CertifyInfoBean();

        public BaseInfoBean getBaseInfo() {
            return baseInfo;
        }

        public void setBaseInfo(BaseInfoBean baseInfo) {
            this.baseInfo = baseInfo;
        }

        public CertifyInfoBean getCertifyInfo() {
            return certifyInfo;
        }

        public void setCertifyInfo(CertifyInfoBean certifyInfo) {
            this.certifyInfo = certifyInfo;
        }

        /**
         * All profile fields are strings defaulting to "", so an empty value means either not sent
         * or sent empty; the bean cannot tell which.
         */
        public static class BaseInfoBean {
            private String face = "";
            private String phone = "";
            private String idCard = "";
            private String nickName = "";
            /**
             * The bean keeps only the token string, with no expiry or issue time stored alongside
             * it.
             */
            private String accessToken = "";
            private String custName = "";
            private String registerSource = "";

            public String getFace() {
                return face;
            }

            public void setFace(String face) {
                this.face = face;
            }

            public String getPhone() {
                return phone;
            }

            public void setPhone(String phone) {
                this.phone = phone;
            }

            public String getIdCard() {
                return idCard;
            }

            public void setIdCard(String idCard) {
                this.idCard = idCard;
            }

            public String getNickName() {
                return nickName;
            }

            public void setNickName(String nickName) {
                this.nickName = nickName;
            }

            public String getAccessToken() {
                return accessToken;
            }

            public void setAccessToken(String accessToken) {
                this.accessToken = accessToken;
            }

            public String getCustName() {
                return custName;
            }

            public void setCustName(String custName) {
                this.custName = custName;
            }

            public String getRegisterSource() {
                return registerSource;
            }

            public void setRegisterSource(String registerSource) {
                this.registerSource = registerSource;
            }
        }

        /**
         * Each certification status is a string, not a boolean, so checks compare exact text, and
         * the "" default is what a check sees when the response omits the field.
         */
        public static class CertifyInfoBean {
            private String realCertify = "";
            /**
             * realCertify, faceCertify, bankcardCertify and contactCertify are independent;
             * nothing here orders them or derives one from another.
             */
            private String faceCertify = "";
            private String bankcardCertify = "";
            private String contactCertify = "";

            public String getRealCertify() {
                return realCertify;
            }

            public void setRealCertify(String realCertify) {
                this.realCertify = realCertify;
            }

            public String getFaceCertify() {
                return faceCertify;
            }

            public void setFaceCertify(String faceCertify) {
                this.faceCertify = faceCertify;
            }

            public String getBankcardCertify() {
                return bankcardCertify;
            }

            public void setBankcardCertify(String bankcardCertify) {
                this.bankcardCertify = bankcardCertify;
            }

            public String getContactCertify() {
                return contactCertify;
            }

            public void setContactCertify(String contactCertify) {
                this.contactCertify = contactCertify;
            }
        }
    }
}
