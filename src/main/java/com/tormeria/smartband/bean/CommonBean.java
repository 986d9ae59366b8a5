/*
 * Nested holder for a reply whose only field read is data.content; data is null when the reply has
 * no data object, so readers guard it, as PrivacyActivity does.
 */
package com.tormeria.smartband.bean;

/**
 * Reply of the legal text requests (privacy policy, user agreement): data.content is the HTML.
 */
public class CommonBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /** The text itself. */
    public static class DataBean {
        private String content;

        public String getContent() {
            return content;
        }
    }
}
