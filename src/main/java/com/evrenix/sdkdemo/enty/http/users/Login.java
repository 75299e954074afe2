/*
 * Groups the login call: Request holds typ, a nested Yk, and net, mac and imei strings, and the
 * reply data is a LoginData, as for BindWx, Phone and Phonesy.
 */
package com.evrenix.sdkdemo.enty.http.users;

import com.config.configure.enty.LoginData;
import com.evrenix.sdkdemo.enty.BaseResponse;
import com.evrenix.sdkdemo.enty.EntyBase;

/** login：登录，应答是用户 */
public class Login {
    public static class Request extends EntyBase {
        private int typ;
        /**
         * Because logindata is an object rather than a string, number or boolean, handelSign skips
         * it, so its imei is not part of the signature.
         */
        private Yk logindata;
        private String net;
        private String mac;
        private String imei;

        public void setTyp(int typ) { this.typ = typ; }
        public Yk getLogindata() { return logindata; }
        public void setLogindata(Yk logindata) { this.logindata = logindata; }
        public void setNet(String net) { this.net = net; }
        public void setMac(String mac) { this.mac = mac; }
        public void setImei(String imei) { this.imei = imei; }
    }

    /** 游客（设备）登录数据 */
    public static class Yk {
        private String imei;

        public void setImei(String imei) { this.imei = imei; }
    }

    /** 一键登录 SDK 返回的 JSON */
    public static class Json {
        private String token;

        public String getToken() { return token; }
    }

    public static class Response extends BaseResponse<LoginData> {
    }
}
