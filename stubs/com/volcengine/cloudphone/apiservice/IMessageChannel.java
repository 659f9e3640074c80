/*
 * Stand-in for the unserved Volcengine cloud-game SDK (no cloud stream here): the message channel to the game in the cloud; the engine has none to hand out.
 */
package com.volcengine.cloudphone.apiservice;

/**
 * Delivers the cloud game's messages to the receiver set here.
 */
public interface IMessageChannel {

    void setMessageListener(IMessageReceiver receiver);

    interface IMessageReceiver {
        void onError(int code, String msg);

        void ready();

        void onReceiveBinaryMessage(IChannelBinaryMessage message);

        void onReceiveMessage(IChannelMessage message);

        void onRemoteOnline(String channelId);

        void onRemoteOffline(String channelId);

        void onSentResult(boolean success, String messageId);
    }

    interface IChannelMessage {
        String getPayload();
    }

    interface IChannelBinaryMessage {
    }
}
