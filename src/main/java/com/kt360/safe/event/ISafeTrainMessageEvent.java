/*
 * Carries one uploaded live-drill message with both its uploaded address and its local text or
 * file path. All three values are set once in the constructor and only read afterwards.
 */
package com.kt360.safe.event;

/**
 * 演练实时动态消息已上传：type "0" 文字、"1" 图片、"2" 语音
 */
public class ISafeTrainMessageEvent {
	//上传后的地址（文字消息为空）
	private String content;
	//本地内容：文字或本地文件路径
	private String localContent;
	private String type;

	public ISafeTrainMessageEvent(String content, String localContent, String type) {
		this.content = content;
		this.localContent = localContent;
		this.type = type;
	}

	public String getContent() {
		return content;
	}

	public String getLocalContent() {
		return localContent;
	}

	public String getType() {
		return type;
	}
}
