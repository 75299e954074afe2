// Stand-in for the maker's ad library (com.zalyyh.advertisement): the ad lifecycle callback.
package com.zalyyh.advertisement.interfac;

import com.zalyyh.advertisement.enty.AdaveData;

public interface ForeignCallback {
    void show(AdaveData data);

    void onError(int code, String msg);

    default void onClose(AdaveData data) {
    }

    default void onAdShow() {
    }

    default void onVideoError() {
    }

    default void onAdClose() {
    }

    default void onVideoComplete() {
    }

    default void onSkippedVideo() {
    }
}
