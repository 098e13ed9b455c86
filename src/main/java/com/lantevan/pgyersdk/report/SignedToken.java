/*
 * Immutable holder for a key, an optional salt, an expiry value and a signature, filled only
 * through its constructors. The three-argument constructor leaves salt null. It does not extend
 * JsonRecord, so it is not serialized with the report records.
 */
package com.lantevan.pgyersdk.report;

public class SignedToken {

    private long expiresAt;
    private String key;
    private String salt;
    private String signature;

    public SignedToken(String key, long expiresAt, String signature) {
        this.key = key;
        this.expiresAt = expiresAt;
        this.signature = signature;
    }

    public SignedToken(String key, String salt, long expiresAt, String signature) {
        this.key = key;
        this.salt = salt;
        this.expiresAt = expiresAt;
        this.signature = signature;
    }

    public String getKey() {
        return key;
    }

    public long getExpiresAt() {
        return expiresAt;
    }

    public String getSignature() {
        return signature;
    }

    public String getSalt() {
        return salt;
    }
}
