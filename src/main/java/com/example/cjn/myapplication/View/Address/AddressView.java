/*
 * The same province, city and district picker with its own listener interface. Its
 * setOnAddressPickerSure wraps that listener in the parent's listener, so the parent's sure button
 * drives it unchanged and the district code arrives as the county argument.
 */
package com.example.cjn.myapplication.View.Address;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 居住地址选择（小赢）：与 AddressPickerView 相同的省市区三级选择，确定时回调地址和省、市、区县编码
 */
public class AddressView extends AddressPickerView {

    public AddressView(Context context) {
        super(context);
    }

    public AddressView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The parameter is this class's own nested interface, which hides the inherited one of the
     * same name, so this method overloads the parent's method rather than overriding it. Callers
     * holding the parent's listener type still reach the parent method directly.
     */
    public void setOnAddressPickerSure(final OnAddressPickerSureListener listener) {
        super.setOnAddressPickerSure(new AddressPickerView.OnAddressPickerSureListener() {
            @Override
            public void onSureClick(String address, String province, String city, String district) {
                listener.onSureClick(address, province, city, district);
            }
        });
    }

    public interface OnAddressPickerSureListener {
        void onSureClick(String address, String province, String city, String county);
    }
}
