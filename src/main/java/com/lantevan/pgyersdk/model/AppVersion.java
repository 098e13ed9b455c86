/*
 * Value built by UpdateChecker.answer from the downloadUrl, version and changelog of the data
 * object; the constructor sets the fields once, in that order, and they are only read afterwards.
 */
package com.lantevan.pgyersdk.model;

/**
 * The newer version that the update check found.
 */
public class AppVersion {
    private String downloadUrl;
    private String version;
    private String changelog;

    public AppVersion(String downloadUrl, String version, String changelog) {
        this.downloadUrl = downloadUrl;
        this.version = version;
        this.changelog = changelog;
    }

    /**
     * The download URL of the package.
     */
    public String getDownloadUrl() {
        return downloadUrl;
    }

    /**
     * The version name.
     */
    public String getVersion() {
        return version;
    }

    /**
     * What the version changes.
     */
    public String getChangelog() {
        return changelog;
    }
}
