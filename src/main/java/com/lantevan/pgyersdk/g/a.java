package com.lantevan.pgyersdk.g;

/**
 * The newer version that the update check found.
 */
public class a {
    private String downloadUrl;
    private String version;
    private String changelog;

    public a(String downloadUrl, String version, String changelog) {
        this.downloadUrl = downloadUrl;
        this.version = version;
        this.changelog = changelog;
    }

    /**
     * The download URL of the package.
     */
    public String a() {
        return downloadUrl;
    }

    /**
     * The version name.
     */
    public String b() {
        return version;
    }

    /**
     * What the version changes.
     */
    public String c() {
        return changelog;
    }
}
