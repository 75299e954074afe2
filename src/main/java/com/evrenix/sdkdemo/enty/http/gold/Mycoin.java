/*
 * Request holds only the base signed fields, and the reply's data stays an untyped Object.
 */
package com.evrenix.sdkdemo.enty.http.gold;

import com.evrenix.sdkdemo.enty.BaseResponse;
import com.evrenix.sdkdemo.enty.EntyBase;

/** mycoin：我的金币 */
public class Mycoin {
    public static class Request extends EntyBase {
    }

    public static class Response extends BaseResponse<Object> {
    }
}
