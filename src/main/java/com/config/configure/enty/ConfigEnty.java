/*
 * Models the app configuration with public fields for string settings, an int teaAgent, an untyped
 * gameConfig, an H5urlRE holder and a list of AdItem ad slots. ad and h5url are set at
 * construction, so a new instance has an empty ad list and a default H5urlRE rather than null;
 * setAd can still replace the list with any value, null included.
 */
package com.config.configure.enty;

import java.util.ArrayList;
import java.util.List;

/** 配置：configure.json 或服务器下发 */
public class ConfigEnty {
    public String pangolin;
    public String adnet;
    public String app_name;
    public String gameUrl;
    public String coin_config;
    public String ttAppLog;
    public String tracking;
    public String tTurboAgent;
    public String kuai_app_name;
    public String gameStartImageUrl;
    public String umid;
    public String appsFlyerDevKey;
    public String umengMessageSecret;
    public String h5BaseUrl;
    public String shanyanSdkId;
    public H5Url.H5urlRE h5url = new H5Url.H5urlRE();
    public int teaAgent;
    public Object gameConfig;
    public List<AdItem> ad = new ArrayList<>();

    public Object getGameConfig() {
        return gameConfig;
    }

    public List<AdItem> getAd() {
        return ad;
    }

    public void setAd(List<AdItem> ad) {
        this.ad = ad;
    }

    /** 广告位 */
    public static class AdItem {
        /**
         * AdItem has getters only, so nothing in this class sets its fields; an unset weight reads
         * as 0.
         */
        private int weight;
        private String type_name;
        private String adName;
        private String id;

        public int getWeight() {
            return weight;
        }

        public String getType_name() {
            return type_name;
        }

        public String getAdName() {
            return adName;
        }

        public String getId() {
            return id;
        }
    }
}
