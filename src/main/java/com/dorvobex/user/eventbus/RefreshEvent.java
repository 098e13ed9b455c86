/*
 * Event carrying one flag, set at construction and read back through isReceiverAddress so
 * subscribers can branch on it.
 */
package com.dorvobex.user.eventbus;

/**
 * @Description: 地址保存后刷新地址列表事件
 */
public class RefreshEvent {

    private boolean receiverAddress;

    public RefreshEvent(boolean receiverAddress) {
        this.receiverAddress = receiverAddress;
    }

    public boolean isReceiverAddress() {
        return receiverAddress;
    }

}
