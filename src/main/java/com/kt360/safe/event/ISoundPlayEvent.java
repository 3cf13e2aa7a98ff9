/*
 * Event reporting a sound playback stage (start, buffering or end) for the item identified by id.
 */
package com.kt360.safe.event;

public class ISoundPlayEvent {
	
	public enum eSound {
		on_play_start, on_play_buff, on_play_end
	}

	private eSound mType;
	private String id;
	
	public ISoundPlayEvent(eSound type, String id) {
		this.mType = type;
		this.id = id;
	}

	public eSound getType() {
		return mType;
	}

	public String getId() {
		return id;
	}
}
