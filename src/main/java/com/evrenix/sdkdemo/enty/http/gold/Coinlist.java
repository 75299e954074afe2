/*
 * Request adds number and start as ints, so both are always signed, each as 0 when unset; the
 * reply data is untyped.
 */
package com.evrenix.sdkdemo.enty.http.gold;

import com.evrenix.sdkdemo.enty.BaseResponse;
import com.evrenix.sdkdemo.enty.EntyBase;

/** coinlist / tixianlst：金币和提现记录，按 start、number 分页 */
public class Coinlist {
    public static class Request extends EntyBase {
        private int number;
        private int start;

        public void setNumber(int number) { this.number = number; }
        public void setStart(int start) { this.start = start; }
    }

    public static class Response extends BaseResponse<Object> {
    }
}
