/*
 * Request adds realname and cardno strings to the signed fields, each signed when non-null; the
 * reply carries no typed data.
 */
package com.evrenix.sdkdemo.enty.http.users;

import com.evrenix.sdkdemo.enty.BaseResponse;
import com.evrenix.sdkdemo.enty.EntyBase;

/** authid：实名认证 */
public class Authid {
    public static class Request extends EntyBase {
        private String realname;
        private String cardno;

        public void setRealname(String realname) { this.realname = realname; }
        public void setCardno(String cardno) { this.cardno = cardno; }
    }

    public static class Response extends BaseResponse<Object> {
    }
}
