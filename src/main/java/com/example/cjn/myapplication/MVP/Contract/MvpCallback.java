/*
 * Callback with three outcomes: response text, error text, or bare failure.
 */
package com.example.cjn.myapplication.MVP.Contract;

public interface MvpCallback {

    void onResponse(String response);

    void Errordata(String s);

    void onFailure();
}
