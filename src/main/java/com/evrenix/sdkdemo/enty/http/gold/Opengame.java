/*
 * Request adds one packname string, left out of the signature while it is null; the reply has no
 * typed data.
 */
package com.evrenix.sdkdemo.enty.http.gold;

import com.evrenix.sdkdemo.enty.BaseResponse;
import com.evrenix.sdkdemo.enty.EntyBase;

/** opengame：打开游戏上报 */
public class Opengame {
    public static class Request extends EntyBase {
        private String packname;

        public void setPackname(String packname) { this.packname = packname; }
    }

    public static class Response extends BaseResponse<Object> {
    }
}
