/*
 * Request has only the base signed fields; the reply Data carries one goldkey string, read through
 * getGoldkey.
 */
package com.evrenix.sdkdemo.enty.http.gold;

import com.evrenix.sdkdemo.enty.BaseResponse;
import com.evrenix.sdkdemo.enty.EntyBase;

/** getgoldkey：取一次性的金币密钥 */
public class Getgoldkey {
    public static class Request extends EntyBase {
    }

    public static class Response extends BaseResponse<Data> {
    }

    public static class Data {
        private String goldkey;

        public String getGoldkey() { return goldkey; }
    }
}
