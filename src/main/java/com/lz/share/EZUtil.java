/*
 * Holds values parsed from the device's time and version replies: the newest file time and name,
 * the core and resource versions, and a speed. EZUtilHandler fills it through the setters, and
 * EZShare either returns it or reads its time.
 */
package com.lz.share;

public class EZUtil {

    /**
     * Stays 0 when no time element is parsed; shareVedioMaxTime passes that 0 on as its result.
     */
    private long latestFileCTime = 0;
    private String latestFileName = null;
    private String coreVersion = null;
    private String resVersion = null;
    private String speed = null;

    public long getLatestFileCTime() {
        return this.latestFileCTime;
    }

    public String getCoreVersion() {
        return this.coreVersion;
    }

    public String getResVersion() {
        return this.resVersion;
    }

    public String getCardSpeed() {
        return this.speed;
    }

    public void setLatestFileCTime(long time) {
        this.latestFileCTime = time;
    }

    public void setCoreVersion(String coreV) {
        this.coreVersion = coreV;
    }

    public void setResVersion(String resV) {
        this.resVersion = resV;
    }

    public void setSpeed(String sp) {
        this.speed = sp;
    }

    public String getLatestFileName() {
        return latestFileName;
    }

    public void setLatestFileName(String latestFileName) {
        this.latestFileName = latestFileName;
    }
}
