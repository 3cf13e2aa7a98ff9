/*
 * Public-field record whose strings all start as "" and whose two boolean flags start false.
 */
package com.kt360.safe.entity;

public class HanHuaData {
	public boolean mBhanHua = false;
	public String outputid = "";
	public String pid = "";
	public String outputcode = "";
	public String outputname = "";
	public String level = "";
	public boolean mIsCheck = false;
	public String isOpen = "";
}
