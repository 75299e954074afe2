/*
 * Request and reply add nothing: the call sends the base signed fields alone and gets untyped
 * reply data.
 */
package com.evrenix.sdkdemo.enty.http.users;

import com.evrenix.sdkdemo.enty.BaseResponse;
import com.evrenix.sdkdemo.enty.EntyBase;

/** membersing：签到 */
public class MemberSing {
    public static class Request extends EntyBase {
    }

    public static class Response extends BaseResponse<Object> {
    }
}
