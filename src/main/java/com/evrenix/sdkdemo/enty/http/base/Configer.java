/*
 * The reply's data is a ConfigEnty. Beside it, datasign carries an int level and starts as an
 * empty Datasign, so getDatasign returns non-null on a fresh instance.
 */
package com.evrenix.sdkdemo.enty.http.base;

import com.config.configure.enty.ConfigEnty;
import com.evrenix.sdkdemo.enty.BaseResponse;
import com.evrenix.sdkdemo.enty.EntyBase;

/** config：应用配置 */
public class Configer {
    public static class Request extends EntyBase {
    }

    public static class Response extends BaseResponse<ConfigEnty> {
        private Datasign datasign = new Datasign();

        public Datasign getDatasign() { return datasign; }
    }

    public static class Datasign {
        private int level;

        public int getLevel() { return level; }
    }
}
