/*
 * Event describing an operation on the roster, optionally with the affected StudyRouster and a
 * group id.
 */
package com.kt360.safe.event;

import com.kt360.safe.entity.StudyRouster;

public class IRosterEvent {
	public enum RousterOperate {
		addFriend, delFriend, updateFriend, updateAddressBook, updateAddressBookExceptPubsub, updatePubsub, updateAddressGroup, addFriending,
		addsendsuccess,addsendfail
	}

	private RousterOperate mRousterOperate;
	private StudyRouster rouster;
	private String groupid;

	/**
	 * Leaves rouster and groupid null, so getRouster and getGroupid return null for events built
	 * this way.
	 */
	public IRosterEvent(RousterOperate operate) {
		this.mRousterOperate = operate;
	}
	
	public IRosterEvent(RousterOperate operate, StudyRouster rouster, String groupid) {
		this.mRousterOperate = operate;
		this.rouster = rouster;
		this.groupid =groupid;
	}

	public StudyRouster getRouster() {
		return rouster;
	}
	
	public String getGroupid(){
		return this.groupid;
	}

	public RousterOperate getRousterOperate() {
		return mRousterOperate;
	}
}
