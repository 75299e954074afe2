/*
 * Request carries the WeChat authorisation code set through setCode. Response wraps Data with
 * openid, nickname, avatar URL and unionid, which BindWxCallback copies onto the logged-in user.
 */
package com.evrenix.sdkdemo.enty.http.users;

import com.evrenix.sdkdemo.enty.BaseResponse;
import com.evrenix.sdkdemo.enty.EntyBase;

/** wxtoken：用微信授权 code 换微信用户 */
public class Wxtoken {
    public static class Request extends EntyBase {
        private String code;

        public void setCode(String code) { this.code = code; }
    }

    public static class Response extends BaseResponse<Data> {
    }

    public static class Data {
        private String openid;
        private String nickname;
        private String headimgurl;
        private String unionid;

        public String getOpenid() { return openid; }
        public String getNickname() { return nickname; }
        public String getHeadimgurl() { return headimgurl; }
        public String getUnionid() { return unionid; }
    }
}
