/*
 * Holds a set of user settings as plain fields with getters and setters and no checks. shake,
 * voice, alarmVoice and alarmVibrate start at 1, localDb and patrolUploadSet start at 0, and the
 * string fields start empty.
 */
package com.kt360.safe.entity;

/**
 * Unlike StudyRouster, this class does not implement Serializable.
 */
public class StudySetting {
	private int localDb = 0;
	private String wall = "";
	private String rousterVer = "";
	private int shake = 1;
	private int voice = 1;
	private int alarmVoice = 1;
	private int alarmVibrate = 1;
	private int patrolUploadSet = 0;
    public int getPatrolUploadSet() {
		return patrolUploadSet;
	}

	public void setPatrolUploadSet(int patrolUploadSet) {
		this.patrolUploadSet = patrolUploadSet;
	}

	public int getAlarmVoice() {
		return alarmVoice;
	}

	public void setAlarmVoice(int alarmVoice) {
		this.alarmVoice = alarmVoice;
	}

	public int getAlarmVibrate() {
		return alarmVibrate;
	}

	public void setAlarmVibrate(int alarmVibrate) {
		this.alarmVibrate = alarmVibrate;
	}

	public void setWall(String wall) {
		this.wall = wall;
	}

	public String getWall() {
		return wall;
	}

	public void setLocalDb(int localDb) {
		this.localDb = localDb;
	}

	public int getLocalDb() {
		return localDb;
	}

	public void setVoice(int voice) {
		this.voice = voice;
	}

	public int getVoice() {
		return voice;
	}

	public void setShake(int shake) {
		this.shake = shake;
	}

	public int getShake() {
		return shake;
	}

	public void setRousterVer(String rousterVer) {
		this.rousterVer = rousterVer;
	}

	public String getRousterVer() {
		return rousterVer;
	}
}
