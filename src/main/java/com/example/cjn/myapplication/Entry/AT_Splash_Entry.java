/*
 * Maps the launch reply to data.version, one flat bean that mixes version-update fields with
 * login, menu, credit and verification values. Everything is created on construction with
 * defaults: isLogin 0, hasUpdate and isForce the text "0", and the rest empty text. Most flags are
 * strings, so callers compare text rather than numbers.
 */
package com.example.cjn.myapplication.Entry;

/**
 * 启动页：版本、登录状态、菜单开关、额度与实名信息
 */
public class AT_Splash_Entry {
    private DataBean data = new DataBean();

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private VersionBean version = new VersionBean();

        public VersionBean getVersion() {
            return version;
        }

        public void setVersion(VersionBean version) {
            this.version = version;
        }

        public static class VersionBean {
            /**
             * Version kept as text; comparing two versions as strings orders them by characters,
             * so "10" sorts before "9".
             */
            private String versionCode = "";
            /**
             * The only int flag here; the other flags are strings, so checks use == for this one
             * and equals for the rest.
             */
            private int isLogin = 0;
            /**
             * Defaults to the text "0", not empty, so a comparison with "0" matches a fresh bean;
             * compare with equals, since == on strings tests identity.
             */
            private String hasUpdate = "0";
            private String firstMenu = "";
            private String loanMarket = "";
            /**
             * usableAmount and creditAmount are strings, empty by default, so numeric use needs
             * parsing and an empty check.
             */
            private String usableAmount = "";
            private String creditStatus = "";
            private String creditAmount = "";
            private String realCertify = "";
            /**
             * Same "0" text default as hasUpdate; no rule here links the two, so a bean may carry
             * a set isForce while hasUpdate is "0".
             */
            private String isForce = "0";
            /**
             * Empty by default; nothing here checks that it holds a URL.
             */
            private String updateUrl = "";
            private String updateContent = "";
            private String registerSource = "";

            public String getVersionCode() {
                return versionCode;
            }

            public void setVersionCode(String versionCode) {
                this.versionCode = versionCode;
            }

            public int getIsLogin() {
                return isLogin;
            }

            public void setIsLogin(int isLogin) {
                this.isLogin = isLogin;
            }

            public String getHasUpdate() {
                return hasUpdate;
            }

            public void setHasUpdate(String hasUpdate) {
                this.hasUpdate = hasUpdate;
            }

            public String getFirstMenu() {
                return firstMenu;
            }

            public void setFirstMenu(String firstMenu) {
                this.firstMenu = firstMenu;
            }

            public String getLoanMarket() {
                return loanMarket;
            }

            public void setLoanMarket(String loanMarket) {
                this.loanMarket = loanMarket;
            }

            public String getUsableAmount() {
                return usableAmount;
            }

            public void setUsableAmount(String usableAmount) {
                this.usableAmount = usableAmount;
            }

            public String getCreditStatus() {
                return creditStatus;
            }

            public void setCreditStatus(String creditStatus) {
                this.creditStatus = creditStatus;
            }

            public String getCreditAmount() {
                return creditAmount;
            }

            public void setCreditAmount(String creditAmount) {
                this.creditAmount = creditAmount;
            }

            public String getRealCertify() {
                return realCertify;
            }

            public void setRealCertify(String realCertify) {
                this.realCertify = realCertify;
            }

            public String getIsForce() {
                return isForce;
            }

            public void setIsForce(String isForce) {
                this.isForce = isForce;
            }

            public String getUpdateUrl() {
                return updateUrl;
            }

            public void setUpdateUrl(String updateUrl) {
                this.updateUrl = updateUrl;
            }

            public String getUpdateContent() {
                return updateContent;
            }

            public void setUpdateContent(String updateContent) {
                this.updateContent = updateContent;
            }

            public String getRegisterSource() {
                return registerSource;
            }

            public void setRegisterSource(String registerSource) {
                this.registerSource = registerSource;
            }
        }
    }
}
