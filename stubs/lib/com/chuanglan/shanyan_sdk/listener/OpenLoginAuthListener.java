// Stand-in for the ShanYan one-key sign-in SDK (com.chuanglan.shanyan_sdk.listener.OpenLoginAuthListener):
// whether the auth page opened (1000) or not.
package com.chuanglan.shanyan_sdk.listener;

public interface OpenLoginAuthListener {
    void getOpenLoginAuthStatus(int code, String result);
}
