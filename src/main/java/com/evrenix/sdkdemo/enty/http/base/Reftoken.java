/*
 * Request adds the reftoken string to the signed fields; the reply Data returns a token and a
 * reftoken, each read through its own getter.
 */
package com.evrenix.sdkdemo.enty.http.base;

import com.evrenix.sdkdemo.enty.BaseResponse;
import com.evrenix.sdkdemo.enty.EntyBase;

/** reftoken：刷新 token */
public class Reftoken {
    public static class Request extends EntyBase {
        private String reftoken;

        public void setReftoken(String reftoken) { this.reftoken = reftoken; }
    }

    public static class Response extends BaseResponse<Data> {
    }

    public static class Data {
        private String token;
        private String reftoken;

        public String getToken() { return token; }
        public String getReftoken() { return reftoken; }
    }
}
