/*
 * A WebView subclass whose static fields hold the server config and the withdrawal amounts for
 * every instance. setShareData passes the invite data to H5Connect. wallet requests wallet data
 * through AllRequest. On code 0 it replaces moneyList with the returned amounts, then forwards the
 * response to the caller.
 */
package com.evrenix.sdkdemo.ui.webview;

import android.content.Context;

import com.evrenix.sdkdemo.enty.http.base.Configer;
import com.evrenix.sdkdemo.enty.http.gold.Wallet;
import com.evrenix.sdkdemo.enty.http.users.ShareInvita;
import com.evrenix.sdkdemo.http.AllRequest;
import com.evrenix.sdkdemo.http.CallBackRequestCall;
import com.evrenix.sdkdemo.interfaces.RequestCall;
import com.evrenix.sdkdemo.utils.X5WebView;
import com.evrenix.sdkdemo.webUtils.H5Connect;

import java.util.ArrayList;
import java.util.List;

/**
 * 提现页面的 WebView；保存服务器配置和提现金额档位
 */
public class CallWebView extends X5WebView {

    /** 服务器下发的配置，未下发时是空配置 */
    public static Configer.Response configer = new Configer.Response();

    /** 提现金额档位，第一个是最低提现金额 */
    public static List<Object> moneyList = new ArrayList<>();

    public CallWebView(Context context) {
        super(context);
    }

    public static void setConfiger(Configer.Response v) {
        configer = v;
    }

    /** 邀请数据与 H5Connect 共用一份 */
    public static void setShareData(ShareInvita.Response v) {
        // Nothing is kept here; the only copy lives in H5Connect.
        H5Connect.Companion.setShareData(v);
    }

    public void wallet(final RequestCall<Wallet.Response> call) {
        AllRequest.Companion.get().wallet(new CallBackRequestCall<Wallet.Response>(call) {
            @Override
            public void onNext(Wallet.Response v) {
                if (v.getCode() == 0) {
                    // The list is replaced only on success. On any other code the previous amounts
                    // stay.
                    moneyList = v.getData().getMoney();
                }
                super.onNext(v);
            }
        });
    }
}
