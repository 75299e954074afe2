/*
 * Request adds phone and code strings to the signed fields; the reply data is a LoginData, the
 * same type Login and Phonesy return.
 */
package com.evrenix.sdkdemo.enty.http.users;

import com.config.configure.enty.LoginData;
import com.evrenix.sdkdemo.enty.BaseResponse;
import com.evrenix.sdkdemo.enty.EntyBase;

/** phone：用短信验证码绑定手机号，应答是用户 */
public class Phone {
    public static class Request extends EntyBase {
        private String phone;
        private String code;

        public void setPhone(String phone) { this.phone = phone; }
        public void setCode(String code) { this.code = code; }
    }

    public static class Response extends BaseResponse<LoginData> {
    }
}
