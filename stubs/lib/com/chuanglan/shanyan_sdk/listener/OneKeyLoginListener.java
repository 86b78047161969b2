// Stand-in for the ShanYan one-key sign-in SDK (com.chuanglan.shanyan_sdk.listener.OneKeyLoginListener):
// the answer of the auth page's login button (1000 + token JSON) or back key (1011).
package com.chuanglan.shanyan_sdk.listener;

public interface OneKeyLoginListener {
    void getOneKeyLoginStatus(int code, String result);
}
