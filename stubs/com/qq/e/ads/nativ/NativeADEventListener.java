// Stand-in for Tencent GDT's native ad event listener.
package com.qq.e.ads.nativ;

public interface NativeADEventListener {
    void onADExposed();

    void onADClicked();

    void onADError(int code, String msg);

    void onADStatusChanged();
}
