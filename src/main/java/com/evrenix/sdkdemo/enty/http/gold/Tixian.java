/*
 * Request adds an int money, which is signed even when 0, because handelSign includes every
 * non-null Number.
 */
package com.evrenix.sdkdemo.enty.http.gold;

import com.evrenix.sdkdemo.enty.BaseResponse;
import com.evrenix.sdkdemo.enty.EntyBase;

/** tixian：提现（元） */
public class Tixian {
    public static class Request extends EntyBase {
        private int money;

        public void setMoney(int money) { this.money = money; }
    }

    public static class Response extends BaseResponse<Object> {
    }
}
