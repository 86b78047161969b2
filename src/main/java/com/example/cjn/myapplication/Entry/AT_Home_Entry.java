/*
 * Holds a nested response: a top-level code and message plus a DataBean that mixes customer
 * strings, a boolean flag and three child objects for certification, loan and credit data. Every
 * field is initialised to an empty string, false or a new child instance. The whole tree is
 * therefore readable right after construction without null checks. Setters store references as
 * given, so a null passed in is what the getter returns afterwards. The nested LoanInfoBean and
 * DataBean here are distinct classes from the same-named nested classes in AT_Dialog_JiHua_Entry.
 * An import must name the enclosing class to pick the right one.
 */
package com.example.cjn.myapplication.Entry;

public class AT_Home_Entry {

    private String code = "";
    private String message = "";
    /**
     * Created eagerly, so getData().getCreditInfo().getRateDue-style chains on a new instance end
     * in empty strings rather than a NullPointerException.
     */
    private DataBean data = new DataBean();

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Groups the three child objects with the plain fields, and each child is created when
     * DataBean is created.
     */
    public static class DataBean {

        /**
         * Each of the three children is a separate object per DataBean, so setting a field on one
         * DataBean's child never affects another DataBean.
         */
        private CertifyInfoBean certifyInfo = new CertifyInfoBean();
        private String idCard = "";
        private LoanInfoBean loanInfo = new LoanInfoBean();
        private String custName = "";
        private CreditInfoBean creditInfo = new CreditInfoBean();
        /**
         * next and nextch are two separate string fields; no code derives one from the other or
         * keeps them consistent.
         */
        private String next = "";
        /**
         * flag is a primitive boolean, so it reads false until setFlag(true) is called and can
         * never be null.
         */
        private boolean flag = false;
        private String channelNo = "";
        private String identityType = "";
        private String nextch ="";

        public String getNextch() {
            return nextch;
        }

        public void setNextch(String nextch) {
            this.nextch = nextch;
        }

        public String getIdentityType() {
            return identityType;
        }

        public void setIdentityType(String identityType) {
            this.identityType = identityType;
        }

        public String getNext() {
            return next;
        }

        public void setNext(String next) {
            this.next = next;
        }

        public boolean isFlag() {
            return flag;
        }

        public void setFlag(boolean flag) {
            this.flag = flag;
        }

        public String getChannelNo() {
            return channelNo;
        }

        public void setChannelNo(String channelNo) {
            this.channelNo = channelNo;
        }

        public CertifyInfoBean getCertifyInfo() {
            return certifyInfo;
        }

        public void setCertifyInfo(CertifyInfoBean certifyInfo) {
            this.certifyInfo = certifyInfo;
        }

        public String getIdCard() {
            return idCard;
        }

        public void setIdCard(String idCard) {
            this.idCard = idCard;
        }

        public LoanInfoBean getLoanInfo() {
            return loanInfo;
        }

        public void setLoanInfo(LoanInfoBean loanInfo) {
            this.loanInfo = loanInfo;
        }

        public String getCustName() {
            return custName;
        }

        public void setCustName(String custName) {
            this.custName = custName;
        }

        public CreditInfoBean getCreditInfo() {
            return creditInfo;
        }

        public void setCreditInfo(CreditInfoBean creditInfo) {
            this.creditInfo = creditInfo;
        }

        /**
         * All five credit values, including the rate and the amounts, are strings. Comparing or
         * summing them needs parsing, and the empty default must be handled before any numeric
         * conversion.
         */
        public static class CreditInfoBean {

            private String rate = "";
            private String usableAmount = "";
            private String creditStatus = "";
            private String creditAmount = "";
            /**
             * dueDate is an unparsed string, so any date comparison must convert it first.
             */
            private String dueDate = "";

            public String getDueDate() {
                return dueDate;
            }

            public void setDueDate(String dueDate) {
                this.dueDate = dueDate;
            }

            public String getRate() {
                return rate;
            }

            public void setRate(String rate) {
                this.rate = rate;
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
        }

        /**
         * A small loan summary holding four strings.
         */
        public static class LoanInfoBean {

            private String amount = "";
            private String repayDate = "";
            /**
             * isLoan is a String, not a boolean. Its getter is getIsLoan, and checks against it
             * are string comparisons, such as equals on a given value, which a new instance fails
             * against any non-empty text.
             */
            private String isLoan = "";
            private String grantStatus = "";

            public String getGrantStatus() {
                return grantStatus;
            }

            public void setGrantStatus(String grantStatus) {
                this.grantStatus = grantStatus;
            }

            public String getIsLoan() {
                return isLoan;
            }

            public void setIsLoan(String isLoan) {
                this.isLoan = isLoan;
            }

            public String getAmount() {
                return amount;
            }

            public void setAmount(String amount) {
                this.amount = amount;
            }

            public String getRepayDate() {
                return repayDate;
            }

            public void setRepayDate(String repayDate) {
                this.repayDate = repayDate;
            }
        }

        /**
         * Holds five certification values as independent strings. Nothing here combines them into
         * an overall status, so any "all done" check must read each getter itself.
         */
        public static class CertifyInfoBean {

            private String faceCertify = "";
            private String bankcardCertify = "";
            private String contactCertify = "";
            private String realCertify = "";
            /**
             * contractCertify is set and read only through its own accessor pair, the same as the
             * other four fields.
             */
            private String contractCertify = "";

            public String getContractCertify() {
                return contractCertify;
            }

            public void setContractCertify(String contractCertify) {
                this.contractCertify = contractCertify;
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

            public String getRealCertify() {
                return realCertify;
            }

            public void setRealCertify(String realCertify) {
                this.realCertify = realCertify;
            }
        }
    }
}
