/*
 * Request adds one phonetoken string, signed when non-null; the reply data is a LoginData, as for
 * Phone.
 */
package com.evrenix.sdkdemo.enty.http.users;

import com.config.configure.enty.LoginData;
import com.evrenix.sdkdemo.enty.BaseResponse;
import com.evrenix.sdkdemo.enty.EntyBase;

/** phonesy：一键登录绑定手机号，应答是用户 */
public class Phonesy {
    public static class Request extends EntyBase {
        private String phonetoken;

        public void setPhonetoken(String phonetoken) { this.phonetoken = phonetoken; }
    }

    public static class Response extends BaseResponse<LoginData> {
    }
}
