/*
 * Reply Data holds money as a list of untyped items, set to an empty list so getMoney is non-null
 * on a fresh instance.
 */
package com.evrenix.sdkdemo.enty.http.gold;

import java.util.ArrayList;
import java.util.List;

import com.evrenix.sdkdemo.enty.BaseResponse;
import com.evrenix.sdkdemo.enty.EntyBase;

/** wallet：钱包和提现金额档位 */
public class Wallet {
    public static class Request extends EntyBase {
    }

    public static class Response extends BaseResponse<Data> {
    }

    public static class Data {
        private List<Object> money = new ArrayList<>();

        public List<Object> getMoney() { return money; }
    }
}
