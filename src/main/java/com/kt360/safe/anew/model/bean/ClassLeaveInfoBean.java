/*
 * A mutable record of one leave entry, with class, student, media, illness, reporting and
 * confirmation details, all private Strings behind paired getters and setters. No setter validates
 * or converts its input, so times, lengths and codes keep whatever text the caller gives. Any
 * field that is never set stays null. Getters return the stored reference directly, so two beans
 * filled from the same strings share them.
 */
package com.kt360.safe.anew.model.bean;

public class ClassLeaveInfoBean {


    private String classId;//班级id
    private String className;//班级名称

    private String videoUrl;//视频地址
    private String videoImgUrl;//视频截图地址
    /**
     * The length is kept as text, so a caller that needs a number must parse it and handle null or
     * non-numeric values itself.
     */
    private String videoLength;//视频长度


    private String audioUrl;//音频地址
    /**
     * Same text form as the video length; nothing here requires audioUrl to be set when this is.
     */
    private String audioLength;//音频长度

    /**
     * Stored as given; no format check is applied to the phone number or the path.
     */
    private String stuPhone;
    private String filePath;

    /**
     * The teacher's phone and name are independent fields; setting one never updates the other.
     */
    private String reportToTeacherPhone;
    private String reportToTeacherName;

    /**
     * Student code and name are likewise independent strings.
     */
    private String stuCode;
    private String stuName;

    /**
     * Held as one String rather than a list; the bean neither splits nor joins it.
     */
    private String images;

    /**
     * The code in symptom and the text in symptomName are set separately and are not kept in step
     * by this class.
     */
    private String symptom;//症状信息（错误码）
    private String symptomName;//症状信息

    /**
     * illTypeName and illType pair a name with its code in the same unsynchronised way.
     */
    private String illTypeName;//疾病名称
    private String illType;//疾病错误码
    private String checkingInStatus;//考勤状态
    private String illTime;//起病时间

    /**
     * A flag kept as text, so callers compare strings rather than booleans; it is null when unset.
     */
    private String isOutConfirm;

    /**
     * Text like the media lengths, so any arithmetic on it needs a parse first.
     */
    private String resultDataLength;

    private String outConfirmUserName;

    /**
     * Identifier of the leave record; as a String it has no numeric range.
     */
    private String checkingInLeaveId;

    /**
     * startTime, endTime, illTime and diagnoseTime are all plain text, so this class never checks
     * that start precedes end or that any value parses as a time.
     */
    private String startTime;

    private String outDescription;

    private String leaveReason;

    private String endTime;

    private String diagnoseTime;

    /**
     * The accessors below follow no particular order, but each one reads or writes exactly the
     * field its name matches.
     */
    public String getClassId() {
        return classId;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public String getIllTypeName() {
        return illTypeName;
    }

    public void setIllTypeName(String illTypeName) {
        this.illTypeName = illTypeName;
    }

    public String getCheckingInStatus() {
        return checkingInStatus;
    }

    public void setCheckingInStatus(String checkingInStatus) {
        this.checkingInStatus = checkingInStatus;
    }

    public String getIllTime() {
        return illTime;
    }

    public void setIllTime(String illTime) {
        this.illTime = illTime;
    }

    public String getAudioLength() {
        return audioLength;
    }

    public void setAudioLength(String audioLength) {
        this.audioLength = audioLength;
    }

    public String getIllType() {
        return illType;
    }

    public void setIllType(String illType) {
        this.illType = illType;
    }

    public String getAudioUrl() {
        return audioUrl;
    }

    public void setAudioUrl(String audioUrl) {
        this.audioUrl = audioUrl;
    }

    public String getCheckingInLeaveId() {
        return checkingInLeaveId;
    }

    public void setCheckingInLeaveId(String checkingInLeaveId) {
        this.checkingInLeaveId = checkingInLeaveId;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getReportToTeacherPhone() {
        return reportToTeacherPhone;
    }

    public void setReportToTeacherPhone(String reportToTeacherPhone) {
        this.reportToTeacherPhone = reportToTeacherPhone;
    }

    public String getImages() {
        return images;
    }

    public void setImages(String images) {
        this.images = images;
    }

    public String getStuPhone() {
        return stuPhone;
    }

    public void setStuPhone(String stuPhone) {
        this.stuPhone = stuPhone;
    }

    public String getVideoLength() {
        return videoLength;
    }

    public void setVideoLength(String videoLength) {
        this.videoLength = videoLength;
    }

    public String getOutDescription() {
        return outDescription;
    }

    public void setOutDescription(String outDescription) {
        this.outDescription = outDescription;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getIsOutConfirm() {
        return isOutConfirm;
    }

    public void setIsOutConfirm(String isOutConfirm) {
        this.isOutConfirm = isOutConfirm;
    }

    public String getResultDataLength() {
        return resultDataLength;
    }

    public void setResultDataLength(String resultDataLength) {
        this.resultDataLength = resultDataLength;
    }

    public String getOutConfirmUserName() {
        return outConfirmUserName;
    }

    public void setOutConfirmUserName(String outConfirmUserName) {
        this.outConfirmUserName = outConfirmUserName;
    }

    public String getStuName() {
        return stuName;
    }

    public void setStuName(String stuName) {
        this.stuName = stuName;
    }

    public String getStuCode() {
        return stuCode;
    }

    public void setStuCode(String stuCode) {
        this.stuCode = stuCode;
    }

    public String getSymptomName() {
        return symptomName;
    }

    public void setSymptomName(String symptomName) {
        this.symptomName = symptomName;
    }

    public String getSymptom() {
        return symptom;
    }

    public void setSymptom(String symptom) {
        this.symptom = symptom;
    }

    public String getReportToTeacherName() {
        return reportToTeacherName;
    }

    public void setReportToTeacherName(String reportToTeacherName) {
        this.reportToTeacherName = reportToTeacherName;
    }

    public String getLeaveReason() {
        return leaveReason;
    }

    public void setLeaveReason(String leaveReason) {
        this.leaveReason = leaveReason;
    }

    public String getVideoImgUrl() {
        return videoImgUrl;
    }

    public void setVideoImgUrl(String videoImgUrl) {
        this.videoImgUrl = videoImgUrl;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getDiagnoseTime() {
        return diagnoseTime;
    }

    public void setDiagnoseTime(String diagnoseTime) {
        this.diagnoseTime = diagnoseTime;
    }
}
