// Stand-in for Kuaishou's TurboConfig, an ad attribution service's settings: it holds what it is given.
package com.kwai.monitor.log;

import android.content.Context;

/**
 * Filled through TurboConfigBuilder, whose setters write into one config and return the builder;
 * its values are read only by toString, which TurboAgent.init logs.
 */
public class TurboConfig {

    private String appId;
    private String appName;
    private String appChannel;
    private boolean enableDebug;

    @Override
    public String toString() {
        return "TurboConfig{appId=" + appId + ", appName=" + appName + ", appChannel=" + appChannel
                + ", enableDebug=" + enableDebug + "}";
    }

    public static class TurboConfigBuilder {

        private final TurboConfig config = new TurboConfig();

        public static TurboConfigBuilder create(Context context) {
            return new TurboConfigBuilder();
        }

        public TurboConfigBuilder setAppId(String appId) {
            config.appId = appId;
            return this;
        }

        public TurboConfigBuilder setAppName(String appName) {
            config.appName = appName;
            return this;
        }

        public TurboConfigBuilder setAppChannel(String appChannel) {
            config.appChannel = appChannel;
            return this;
        }

        public TurboConfigBuilder setEnableDebug(boolean enableDebug) {
            config.enableDebug = enableDebug;
            return this;
        }

        public TurboConfig build() {
            return config;
        }
    }
}
