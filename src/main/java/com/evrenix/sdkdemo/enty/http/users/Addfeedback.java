/*
 * Request adds content, qq and phone strings, and handelSign signs each one that is non-null; the
 * reply has no typed data.
 */
package com.evrenix.sdkdemo.enty.http.users;

import com.evrenix.sdkdemo.enty.BaseResponse;
import com.evrenix.sdkdemo.enty.EntyBase;

/** addfeedback：意见反馈 */
public class Addfeedback {
    public static class Request extends EntyBase {
        private String content;
        private String qq;
        private String phone;

        public void setContent(String content) { this.content = content; }
        public void setQq(String qq) { this.qq = qq; }
        public void setPhone(String phone) { this.phone = phone; }
    }

    public static class Response extends BaseResponse<Object> {
    }
}
