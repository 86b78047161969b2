/*
 * Reuses AT_Home_Loan_Adapter's rows and behavior unchanged, passing only the Activity up to it.
 */
package com.example.cjn.myapplication.Adapter;

import android.app.Activity;

/**
 * 借款页的贷超列表：与首页贷超列表同一行样式（AT_Home_Loan_Adapter）
 */
public class AT_Loan_Adapter extends AT_Home_Loan_Adapter {

    public AT_Loan_Adapter(Activity context) {
        super(context);
    }
}
