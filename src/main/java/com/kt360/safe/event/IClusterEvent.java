/*
 * Event describing a change to a cluster, carrying a status and, depending on the constructor, a
 * cluster list or a boolean result.
 */
package com.kt360.safe.event;

import com.kt360.safe.entity.StudyCluster;

import java.util.List;

public class IClusterEvent {
	public enum eClusterStatus {
		update, add, create, del, login_out, dismiss, modify
	}

	private boolean bResult;
	private List<StudyCluster> mList;
	private StudyCluster mCluster;
	private eClusterStatus mType;

	/**
	 * Leaves mList null and bResult false.
	 */
	public IClusterEvent(eClusterStatus type) {
		this.mType = type;
	}

	public IClusterEvent(eClusterStatus type, List<StudyCluster> list) {
		this.mType = type;
		this.mList = list;
	}

	public IClusterEvent(eClusterStatus type, boolean b) {
		this.mType = type;
		this.bResult = b;
	}

	/**
	 * The only way to fill mCluster; no constructor sets it.
	 */
	public void setCluster(StudyCluster cluster) {
		this.mCluster = cluster;
	}

	public StudyCluster getCluster() {
		return mCluster;
	}

	public eClusterStatus getType() {
		return mType;
	}

	public List<StudyCluster> getList() {
		return mList;
	}
	
	public boolean getResult() {
		return bResult;
	}

}
