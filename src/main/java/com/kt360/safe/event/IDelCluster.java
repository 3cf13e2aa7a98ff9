/*
 * Event naming a cluster to delete, together with a reason code.
 */
package com.kt360.safe.event;

import com.kt360.safe.entity.StudyCluster;

public class IDelCluster {
	private StudyCluster mStudyCluster;
	private int mType;//0,删除操作,1进入应用的，群不存在删除群，2创建群异常生成的群
	
	/**
	 * Leaves mType at 0, which the field comment lists as the plain delete operation.
	 */
	public IDelCluster(StudyCluster cluster) {
		this.mStudyCluster = cluster;
	}
	
	public IDelCluster(StudyCluster cluster,int type) {
		this.mStudyCluster = cluster;
		this.mType = type;
	}
	
	public StudyCluster getCluster(){
		return this.mStudyCluster;
	}

	public int getType() {
		return mType;
	}
}
