// Stand-in for ByteDance AppLog's configuration (an ad attribution service): it holds what it is given.
package com.bytedance.applog;

/**
 * Holds the app id, channel and settings it is given; they are read only by toString, which
 * AppLog.init writes to the log.
 */
public class InitConfig {

    private final String appId;
    private final String channel;
    private boolean enablePlay;
    private int uriConfig;
    private boolean imeiEnable;
    private boolean autoTrackEnabled;
    private boolean logEnable;
    private boolean autoStart;

    public InitConfig(String appId, String channel) {
        this.appId = appId;
        this.channel = channel;
    }

    public void setEnablePlay(boolean enablePlay) {
        this.enablePlay = enablePlay;
    }

    public void setUriConfig(int uriConfig) {
        this.uriConfig = uriConfig;
    }

    public void setImeiEnable(boolean imeiEnable) {
        this.imeiEnable = imeiEnable;
    }

    public void setAutoTrackEnabled(boolean autoTrackEnabled) {
        this.autoTrackEnabled = autoTrackEnabled;
    }

    public void setLogEnable(boolean logEnable) {
        this.logEnable = logEnable;
    }

    public void setAutoStart(boolean autoStart) {
        this.autoStart = autoStart;
    }

    @Override
    public String toString() {
        return "InitConfig{appId=" + appId + ", channel=" + channel + ", enablePlay=" + enablePlay
                + ", uriConfig=" + uriConfig + ", imeiEnable=" + imeiEnable + ", autoTrackEnabled="
                + autoTrackEnabled + ", logEnable=" + logEnable + ", autoStart=" + autoStart + "}";
    }
}
