/*
 * Holds one serializable task record that pairs topic-level fields (the yagc group) with one
 * execution-detail entry (the yazxmx group), plus image-receipt settings and a feedback time. Each
 * field has a plain getter/setter pair with no checks or conversion, so a stored value comes back
 * unchanged. Fields with no initializer start as null (String) or 0 (int). The receipt and
 * feedback fields are initialized to 0 or "", so reading them before any setter runs gives a
 * non-null value.
 */
package com.kt360.safe.entity;

import java.io.Serializable;

public class SafeTrainTaskStruct implements Serializable {

    /**
     * Fixed stream identifier. If it changes, instances serialized with the old value fail to
     * deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = 2720860748991052789L;

    private String yagcContent;  //主题内容
    private String yagcStartMod; //主题方式

    private String yazxmxCode;    //执行明细Code
    private String yazxmxUserCode;    //执行人ID
    private String yazxmxUserName;   //执行人姓名

    /**
     * Stored as raw text and never parsed here. The date format is whatever the caller sets.
     */
    private String yazxmxEDate;    //最晚完成时间

    private String yagcCode;  //主题代码

    private String yagcTitle;//主题标题

    private String yagcType;   //主题类型

    /**
     * Plain int, 0 until setYagcTime runs. The setter does not check the range.
     */
    private int yagcTime;  //主题时长

    private String yaCode;   //班级代码

    /**
     * The flag codes are Strings, so compare them with equals (for example
     * "1".equals(getYagcFlag())), not as numbers. The setter accepts any text, including codes not
     * listed.
     */
    private String yagcFlag;    //0原始数据  1启用/ 2停用

    /**
     * No initializer, so it reads 0 until setYagcNumber is called.
     */
    private int yagcNumber;

    /**
     * The codes carry a leading zero ("01", "02", "03"), so they must be compared as exact text.
     * Parsing them to int would turn "01" into 1 and lose the match.
     */
    private String yagcRmsType;  //01本地  02上传学习通  03下发到班级

    private String yaExeCode;

    private String yagcDesc;   //说明

    /**
     * Separate from yagcType: this int is read through getType/setType. It stays 0 until a setter
     * changes it.
     */
    private int type = 0;//服务器是否有返回拍下发的图片配置信息

    private int yagcReceiptType = 0;//下发的图片回单配置信息

    /**
     * Initialized to "" rather than null, so getYagcReceiptCount can be used without a null check
     * unless a caller stores null. The count is kept as text and not parsed.
     */
    private String yagcReceiptCount = "";

    /**
     * Also starts as "", not null. The setter stores any text unchanged.
     */
    private String yagcReceiptUrl = "";

    /**
     * Starts at 0 and is changed only through setYaGcReceiptStatus.
     */
    private int yaGcReceiptStatus = 0;

    /**
     * Starts as "", not null, so string calls on a fresh instance do not throw.
     */
    private  String yaGcReceiptContent = "";

    /**
     * A long that starts at 0 and is stored unchanged. No unit conversion happens here.
     */
    private long yagcFeedBackTime = 0;


    public String getYagcContent() {
        return yagcContent;
    }

    public void setYagcContent(String yagcContent) {
        this.yagcContent = yagcContent;
    }

    public String getYagcStartMod() {
        return yagcStartMod;
    }

    public void setYagcStartMod(String yagcStartMod) {
        this.yagcStartMod = yagcStartMod;
    }

    public String getYazxmxCode() {
        return yazxmxCode;
    }

    public void setYazxmxCode(String yazxmxCode) {
        this.yazxmxCode = yazxmxCode;
    }

    public String getYazxmxUserCode() {
        return yazxmxUserCode;
    }

    public void setYazxmxUserCode(String yazxmxUserCode) {
        this.yazxmxUserCode = yazxmxUserCode;
    }

    public String getYazxmxUserName() {
        return yazxmxUserName;
    }

    public void setYazxmxUserName(String yazxmxUserName) {
        this.yazxmxUserName = yazxmxUserName;
    }

    public String getYazxmxEDate() {
        return yazxmxEDate;
    }

    public void setYazxmxEDate(String yazxmxEDate) {
        this.yazxmxEDate = yazxmxEDate;
    }

    public String getYagcCode() {
        return yagcCode;
    }

    public void setYagcCode(String yagcCode) {
        this.yagcCode = yagcCode;
    }

    public String getYagcTitle() {
        return yagcTitle;
    }

    public void setYagcTitle(String yagcTitle) {
        this.yagcTitle = yagcTitle;
    }

    public String getYagcType() {
        return yagcType;
    }

    public void setYagcType(String yagcType) {
        this.yagcType = yagcType;
    }

    public int getYagcTime() {
        return yagcTime;
    }

    public void setYagcTime(int yagcTime) {
        this.yagcTime = yagcTime;
    }

    public String getYaCode() {
        return yaCode;
    }

    public void setYaCode(String yaCode) {
        this.yaCode = yaCode;
    }

    public String getYagcFlag() {
        return yagcFlag;
    }

    public void setYagcFlag(String yagcFlag) {
        this.yagcFlag = yagcFlag;
    }

    public int getYagcNumber() {
        return yagcNumber;
    }

    public void setYagcNumber(int yagcNumber) {
        this.yagcNumber = yagcNumber;
    }

    public String getYagcRmsType() {
        return yagcRmsType;
    }

    public void setYagcRmsType(String yagcRmsType) {
        this.yagcRmsType = yagcRmsType;
    }

    public String getYaExeCode() {
        return yaExeCode;
    }

    public void setYaExeCode(String yaExeCode) {
        this.yaExeCode = yaExeCode;
    }

    public String getYagcDesc() {
        return yagcDesc;
    }

    public void setYagcDesc(String yagcDesc) {
        this.yagcDesc = yagcDesc;
    }

    /**
     * Returns the int field type, not the String yagcType.
     */
    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getYagcReceiptType() {
        return yagcReceiptType;
    }

    public void setYagcReceiptType(int yagcReceiptType) {
        this.yagcReceiptType = yagcReceiptType;
    }

    public String getYagcReceiptCount() {
        return yagcReceiptCount;
    }

    /**
     * Takes the receipt count as a String. Callers that need a number must parse it themselves.
     */
    public void setYagcReceiptCount(String yagcReceiptCount) {
        this.yagcReceiptCount = yagcReceiptCount;
    }

    public String getYagcReceiptUrl() {
        return yagcReceiptUrl;
    }

    public void setYagcReceiptUrl(String yagcReceiptUrl) {
        this.yagcReceiptUrl = yagcReceiptUrl;
    }

    public int getYaGcReceiptStatus() {
        return yaGcReceiptStatus;
    }

    public void setYaGcReceiptStatus(int yaGcReceiptStatus) {
        this.yaGcReceiptStatus = yaGcReceiptStatus;
    }

    public String getYaGcReceiptContent() {
        return yaGcReceiptContent;
    }

    public void setYaGcReceiptContent(String yaGcReceiptContent) {
        this.yaGcReceiptContent = yaGcReceiptContent;
    }

    public long getYagcFeedBackTime() {
        return yagcFeedBackTime;
    }

    public void setYagcFeedBackTime(long yagcFeedBackTime) {
        this.yagcFeedBackTime = yagcFeedBackTime;
    }
}
