/*
 * Adds int fields w and h to the signed request fields, so handelSign always includes both, with 0
 * when unset.
 */
package com.evrenix.sdkdemo.enty;

/** 给 H5 页面的签名数据和屏幕宽高 */
public class H5enty extends EntyBase {
    private int w;
    private int h;

    public int getW() { return w; }
    public void setW(int w) { this.w = w; }
    public int getH() { return h; }
    public void setH(int h) { this.h = h; }
}
