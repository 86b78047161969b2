/*
 * Holds the bank card list response as data.bankCards, each card with a bank name, card number,
 * url and color as strings. The list and every string start empty, so screens can render without
 * null checks. color is plain text, so any caller that parses it into a color must handle empty or
 * badly formed values, which such parsing rejects.
 */
package com.example.cjn.myapplication.Entry;

import java.util.ArrayList;
import java.util.List;

/**
 * 银行卡列表
 */
public class AT_JieKuan_Ka_Entry {
    private DataBean data = new DataBean();

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private List<BankCardsBean> bankCards = new ArrayList<>();

        public List<BankCardsBean> getBankCards() {
            return bankCards;
        }

        public void setBankCards(List<BankCardsBean> bankCards) {
            this.bankCards = bankCards;
        }

        public static class BankCardsBean {
            private String bankName = "";
            /**
             * Stored as given. No masking or formatting is applied here.
             */
            private String bankcardNo = "";
            private String url = "";
            private String color = "";

            public String getBankName() {
                return bankName;
            }

            public void setBankName(String bankName) {
                this.bankName = bankName;
            }

            public String getBankcardNo() {
                return bankcardNo;
            }

            public void setBankcardNo(String bankcardNo) {
                this.bankcardNo = bankcardNo;
            }

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public String getColor() {
                return color;
            }

            public void setColor(String color) {
                this.color = color;
            }
        }
    }
}
