/*
 * Request carries only the base signed fields; the reply Data holds versioncode, versionname and
 * url, with getters for versioncode and url.
 */
package com.evrenix.sdkdemo.enty.http.base;

import com.evrenix.sdkdemo.enty.BaseResponse;
import com.evrenix.sdkdemo.enty.EntyBase;

/** appupdate：新版本信息 */
public class AppUpdate {
    public static class Request extends EntyBase {
    }

    public static class Response extends BaseResponse<Data> {
    }

    public static class Data {
        private int versioncode;
        private String versionname;
        private String url;

        public int getVersioncode() { return versioncode; }
        public String getUrl() { return url; }
    }
}
