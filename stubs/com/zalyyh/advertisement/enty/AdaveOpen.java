// Stand-in for the maker's ad library (com.zalyyh.advertisement): the request for one ad slot.
package com.zalyyh.advertisement.enty;

import android.app.Activity;

public class AdaveOpen {
    public Activity activity;
    public int type;
    public String ad_name = "";
    private int viewWith;
    private int viewHight;
    private float adWith;
    private float adhight;

    public int getViewWith() {
        return viewWith;
    }

    public void setViewWith(int viewWith) {
        this.viewWith = viewWith;
    }

    public int getViewHight() {
        return viewHight;
    }

    public void setViewHight(int viewHight) {
        this.viewHight = viewHight;
    }

    public void setAdWith(float adWith) {
        this.adWith = adWith;
    }

    public void setAdhight(float adhight) {
        this.adhight = adhight;
    }
}
