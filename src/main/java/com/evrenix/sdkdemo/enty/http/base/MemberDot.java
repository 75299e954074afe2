/*
 * Request adds eight string fields to the base ones, each with its own setter; handelSign signs
 * those that are non-null, so unset ones are absent from the signature. The reply carries no typed
 * data.
 */
package com.evrenix.sdkdemo.enty.http.base;

import com.evrenix.sdkdemo.enty.BaseResponse;
import com.evrenix.sdkdemo.enty.EntyBase;

/** memberdot：打点 */
public class MemberDot {
    public static class Request extends EntyBase {
        private String net;
        private String mac;
        private String android;
        private String imei;
        private String oaid;
        private String deviceid;
        /**
         * dottype and times are strings, so a numeric value must be turned into text before it is
         * set.
         */
        private String dottype;
        private String times;

        public void setNet(String net) { this.net = net; }
        public void setMac(String mac) { this.mac = mac; }
        public void setAndroid(String android) { this.android = android; }
        public void setImei(String imei) { this.imei = imei; }
        public void setOaid(String oaid) { this.oaid = oaid; }
        public void setDeviceid(String deviceid) { this.deviceid = deviceid; }
        public void setDottype(String dottype) { this.dottype = dottype; }
        public void setTimes(String times) { this.times = times; }
    }

    public static class Response extends BaseResponse<Object> {
    }
}
