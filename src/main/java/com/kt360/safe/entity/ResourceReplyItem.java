/*
 * Bean for one comment on a resource, with every field a String, including the type code and the
 * timestamp, and a setter and getter per field.
 */
package com.kt360.safe.entity;

public class ResourceReplyItem {
    private String pjId;		//评论ID
    private String pjSchoolCode;	//机构code
    private String pjUserCode;		//评论人code
    private String pjUserName;		//评论人姓名
    private String pjUserPic;		//评论人头像
    private String rmsCode;		//资源标识
    private String pjType;		//评论类型	1_文字;2_附件;3_图片
    private String pjTitle;		//评论内容
    private String pjStrDate;		//评论时间描述
    /**
     * Kept as a String, so callers must parse it themselves to compare times.
     */
    private String pjDate;			//评论时间戳
    private String pjNumber;
    private String pjDesc;			//参数

	/**
	 * This declares a return type, so it is an ordinary method rather than a constructor. A new
	 * instance's fields stay null until this is called, which sets all twelve to "".
	 */
	public void ResourceItem(){
		pjId = "";
        pjSchoolCode = "";
        pjUserCode = "";
        pjUserName = "";
        pjUserPic = "";
        rmsCode = "";
        pjType = "";
        pjTitle = "";
        pjStrDate = "";
        pjDate = "";
        pjNumber = "";
        pjDesc = "";
	}

	/**
	 * Setters store values exactly as given, null included, with no checks.
	 */
	public void setPjId(String pjId){
		this.pjId =pjId;
	}
	public String getPjId(){
		return pjId;
	}
	public void setPjSchoolCode(String pjSchoolCode){
		this.pjSchoolCode =pjSchoolCode;
	}
	public String getPjSchoolCode(){
		return pjSchoolCode;
	}
	public void setPjUserCode(String pjUserCode){
		this.pjUserCode =pjUserCode;
	}
	public String getPjUserCode(){
		return pjUserCode;
	}
	public void setPjUserName(String pjUserName){
		this.pjUserName =pjUserName;
	}
	public String getPjUserName(){
		return pjUserName;
	}
	public void setPjUserPic(String pjUserPic){
		this.pjUserPic =pjUserPic;
	}
	public String getPjUserPic(){
		return pjUserPic;
	}
	public void setRmsCode(String rmsCode){
		this.rmsCode =rmsCode;
	}
	public String getRmsCode(){
		return rmsCode;
	}
	public void setPjType(String pjType){
		this.pjType =pjType;
	}
	public String getPjType(){
		return pjType;
	}
	public void setPjTitle(String pjTitle){
		this.pjTitle =pjTitle;
	}
	public String getPjTitle(){
		return pjTitle;
	}
	public void setPjStrDate(String pjStrDate){
		this.pjStrDate =pjStrDate;
	}
	public String getPjStrDate(){
		return pjStrDate;
	}
	public void setPjDate(String pjDate){
		this.pjDate =pjDate;
	}
	public String getPjDate(){
		return pjDate;
	}
	public void setPjNumber(String pjNumber){
		this.pjNumber =pjNumber;
	}
	public String getPjNumber(){
		return pjNumber;
	}
	public void setPjDesc(String pjDesc){
		this.pjDesc =pjDesc;
	}
	public String getPjDesc(){
		return pjDesc;
	}
}
