/*
 * Request adds an int typ, which is always signed because an int is never null, and a goldkey
 * string, which is signed only when set; the reply has no typed data.
 */
package com.evrenix.sdkdemo.enty.http.gold;

import com.evrenix.sdkdemo.enty.BaseResponse;
import com.evrenix.sdkdemo.enty.EntyBase;

/** addgold：用金币密钥加金币 */
public class AddGold {
    public static class Request extends EntyBase {
        private int typ;
        private String goldkey;

        public void setTyp(int typ) { this.typ = typ; }
        public void setGoldkey(String goldkey) { this.goldkey = goldkey; }
    }

    public static class Response extends BaseResponse<Object> {
    }
}
