// Stand-in for Chuanglan Shanyan one-key login: the auth page listener.
package com.chuanglan.shanyan_sdk.listener;

public interface OpenLoginAuthListener {
    void getOpenLoginAuthStatus(int code, String result);
}
