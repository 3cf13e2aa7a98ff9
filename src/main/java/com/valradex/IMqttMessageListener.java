package com.valradex;

/**
 * Receives MqttManager events. onConnectFailure fires only when a connect attempt fails.
 */
public interface IMqttMessageListener {
    /**
     * 接收消息回调
     * @param topic 主题
     * @param msg 消息内容
     */
    void onMqttReceive(String topic, String msg);

    /**
     * 连接失败
     */
    void onConnectFailure(Throwable throwable);
}
