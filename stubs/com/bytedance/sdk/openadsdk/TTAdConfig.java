/*
 * Stand-in for the Pangle ad SDK (com.bytedance.sdk.openadsdk; not served by the package registry),
 * and an ad service is not rebuilt here. Written from this app's calls only: it serves no ads;
 * every load reports "no fill" to its listener on the main thread, so no ad object is ever made.
 */
package com.bytedance.sdk.openadsdk;

/** SDK settings, built once at start-up. */
public class TTAdConfig {
    private final String appId;

    private TTAdConfig(Builder builder) {
        this.appId = builder.appId;
    }

    String getAppId() {
        return appId;
    }

    public static class Builder {
        private String appId;

        public Builder appId(String appId) {
            this.appId = appId;
            return this;
        }

        /**
         * This setter and the others except appId ignore their argument here; the real Pangle
         * builder keeps them as SDK settings.
         */
        public Builder useTextureView(boolean useTextureView) {
            return this;
        }

        public Builder appName(String appName) {
            return this;
        }

        public Builder titleBarTheme(int theme) {
            return this;
        }

        public Builder allowShowNotify(boolean allow) {
            return this;
        }

        public Builder debug(boolean debug) {
            return this;
        }

        public Builder supportMultiProcess(boolean support) {
            return this;
        }

        public TTAdConfig build() {
            return new TTAdConfig(this);
        }
    }
}
