/*
 * Collects device and app attributes for a report. Each setter stores its value in a field and
 * also records it with putEntry under a wire key, so JsonRecord serializes only the attributes
 * that were set. Several wire keys differ from the field names, such as deviceID, isRoot,
 * isPortrait and the lower-case appversion, appversioncode, appname and ostype.
 */
package com.lantevan.pgyersdk.report;

public class DeviceInfo extends JsonRecord {

    private String name;
    /**
     * The default lives only in the field; no ostype entry exists, and none is serialized, until
     * setOsType is called.
     */
    private String osType = "android";
    private String model;
    private String brand;
    private Long freeRam;
    private boolean portrait;
    private boolean root;
    private Long freeDiskSpace;
    private int network;
    private String deviceId;
    private Integer appVersionCode;
    private String appVersion;
    private String appName;

    /**
     * Returns the primitive field boxed, so it is 0 rather than null before setNetwork is called.
     */
    public Integer getNetwork() {
        return network;
    }

    public void setNetwork(int network) {
        this.network = network;
        // The boxed Integer is one of the types putJsonValue writes, so the key appears in the
        // JSON.
        putEntry("network", this.getNetwork());
    }

    public void setFreeDiskSpace(long freeDiskSpace) {
        this.freeDiskSpace = freeDiskSpace;
        putEntry("freeDiskSpace", this.getFreeDiskSpace());
    }

    public void setAppVersionCode(Integer appVersionCode) {
        this.appVersionCode = appVersionCode;
        putEntry("appversioncode", appVersionCode);
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
        putEntry("deviceID", deviceId);
    }

    public void setRoot(boolean isRoot) {
        this.root = isRoot;
        putEntry("isRoot", isRoot);
    }

    public Long getFreeDiskSpace() {
        return freeDiskSpace;
    }

    public void setFreeRam(long freeRam) {
        this.freeRam = freeRam;
        putEntry("freeRam", this.getFreeRam());
    }

    public void setName(String name) {
        this.name = name;
        putEntry("name", name);
    }

    public void setPortrait(boolean portrait) {
        this.portrait = portrait;
        putEntry("isPortrait", portrait);
    }

    public Long getFreeRam() {
        return freeRam;
    }

    public void setBrand(String brand) {
        this.brand = brand;
        putEntry("brand", brand);
    }

    public void setModel(String model) {
        this.model = model;
        putEntry("model", model);
    }

    public void setAppName(String appName) {
        this.appName = appName;
        putEntry("appname", appName);
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
        putEntry("appversion", appVersion);
    }

    public void setOsType(String osType) {
        this.osType = osType;
        putEntry("ostype", osType);
    }
}
