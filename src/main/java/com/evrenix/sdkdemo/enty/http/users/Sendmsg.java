/*
 * Request adds a phone string and an int typ, which is signed even when unset, as 0; the reply has
 * no typed data.
 */
package com.evrenix.sdkdemo.enty.http.users;

import com.evrenix.sdkdemo.enty.BaseResponse;
import com.evrenix.sdkdemo.enty.EntyBase;

/** sendmsg：发短信验证码 */
public class Sendmsg {
    public static class Request extends EntyBase {
        private String phone;
        private int typ;

        public void setPhone(String phone) { this.phone = phone; }
        public void setTyp(int typ) { this.typ = typ; }
    }

    public static class Response extends BaseResponse<Object> {
    }
}
