/*
 * View contract the phone presenter drives: BaseView plus phones and style.
 */
package com.example.cjn.myapplication.MVP.View;

import com.example.cjn.myapplication.Base.BaseView;

public interface AT_Phone_View extends BaseView {
    void phones();
    void style();
}
