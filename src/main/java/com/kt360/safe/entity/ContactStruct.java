/*
 * Holds one group of contacts. The member list starts empty rather than null, and the getter
 * returns the list itself, so callers can add members to it directly.
 */
package com.kt360.safe.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * 通讯录分组：组名和组内成员
 */
public class ContactStruct {
	private String groupName;
	private List<ContacPserson> listPerson = new ArrayList<ContacPserson>();

	public String getGroupName() {
		return groupName;
	}
	public void setGroupName(String groupName) {
		this.groupName = groupName;
	}
	public List<ContacPserson> getListPerson() {
		return listPerson;
	}
	public void setListPerson(List<ContacPserson> listPerson) {
		this.listPerson = listPerson;
	}
}
