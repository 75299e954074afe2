/*
 * Only a Response exists here, and its data is a LoginData, the same type Login returns.
 */
package com.evrenix.sdkdemo.enty.http.users;

import com.config.configure.enty.LoginData;
import com.evrenix.sdkdemo.enty.BaseResponse;

/** 绑定微信的结果：绑定后的用户 */
public class BindWx {
    public static class Response extends BaseResponse<LoginData> {
    }
}
