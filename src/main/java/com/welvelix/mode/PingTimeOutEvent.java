/*
 * Holds one PingEnum fixed at construction; receivers branch on getPingEnum to choose the
 * heartbeat action.
 */
package com.welvelix.mode;

/**
 * 心跳事件：start_ping_event 到点发送心跳，stop_ping_event 心跳应答超时（需重新登录）。
 */
public class PingTimeOutEvent {
	public enum PingEnum {
		start_ping_event, stop_ping_event
	}

	private PingEnum pingEnum;

	public PingTimeOutEvent(PingEnum pingEnum) {
		this.pingEnum = pingEnum;
	}

	public PingEnum getPingEnum() {
		return pingEnum;
	}
}
