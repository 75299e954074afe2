/*
 * Defines the request and response types for the shareinvita call. Request carries only what
 * EntyBase carries. Response wraps a Data record with the invite code, link, share text, image,
 * name, query and background image. Produce reads url, invitcode and bgimg from this Data to build
 * the share poster.
 */
package com.evrenix.sdkdemo.enty.http.users;

import com.evrenix.sdkdemo.enty.BaseResponse;
import com.evrenix.sdkdemo.enty.EntyBase;

/** shareinvita：邀请分享数据 */
public class ShareInvita {
    public static class Request extends EntyBase {
    }

    public static class Response extends BaseResponse<Data> {
        /**
         * Gives a new Response an empty Data through setData before any parsing fills it in.
         */
        public Response() {
            setData(new Data());
        }
    }

    public static class Data {
        private String invitcode;
        private String url;
        private String title;
        private String content;
        private String img;
        private String name;
        private String query;
        private String bgimg;

        public String getInvitcode() { return invitcode; }
        public void setInvitcode(String invitcode) { this.invitcode = invitcode; }
        public String getUrl() { return url; }
        public String getTitle() { return title; }
        public String getContent() { return content; }
        public void setContent(String content) { this.content = content; }
        public String getImg() { return img; }
        public void setImg(String img) { this.img = img; }
        public void setName(String name) { this.name = name; }
        public void setQuery(String query) { this.query = query; }
        public String getBgimg() { return bgimg; }
        public void setBgimg(String bgimg) { this.bgimg = bgimg; }
    }
}
