/*
 * Namespace for the network type enum and change listener; it holds no state or logic.
 */
package com.dorvobex.user.utils;

/**
 * @Description: 网络状态相关类型
 */
public final class NetworkUtils {

    public enum NetworkType {
        NETWORK_WIFI, NETWORK_MOBILE, NETWORK_NO
    }

    public interface NetworkChangeListener {
        void onNetworkChanged(NetworkType networkType);

        void onNetworkError();
    }

}
