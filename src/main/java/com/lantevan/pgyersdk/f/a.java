package com.lantevan.pgyersdk.f;

/**
 * Answers of the update check (a_2.a), on the main thread.
 */
public interface a {
    /**
     * A newer version exists.
     */
    void a(com.lantevan.pgyersdk.g.a model);

    /**
     * No newer version; s is the server's message.
     */
    void a(String s);

    /**
     * The check failed; s tells why.
     */
    void b(String s);
}
