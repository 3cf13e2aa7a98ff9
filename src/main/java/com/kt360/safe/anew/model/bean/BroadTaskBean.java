/*
 * Holds one task record as text fields, two long timestamps and a selection flag, and lets it pass
 * between Android components as a Parcelable. CREATOR rebuilds an object through the protected
 * Parcel constructor, which reads fields in the same order writeToParcel writes them. The two
 * lists must stay in step field by field, because a parcel carries no field names. The only logic
 * outside parceling is getPstartTime, which trims what it returns but leaves the stored value
 * whole.
 */
package com.kt360.safe.anew.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The only declared constructor takes a Parcel, so Java adds no no-argument constructor, and code
 * outside parceling must build instances some other way.
 */
public class BroadTaskBean implements Parcelable {
    /**
     * Text fields are kept exactly as set or as read from a parcel. Nothing here parses or checks
     * them, so values that look numeric, such as delay, speed or execTimes, stay strings.
     */
    private String id;
    private String orgCode;
    private String orgName;
    private String restScheduleId;
    private String taskName;
    private String typeId;
    private String typeName;
    private String taskLevel;
    private String delay;
    private String weeks;
    private String weeksName;
    private String resType;
    private String fileUrl;
    private String fileInfoName;
    private String fileUrlName;
    private String execType;
    private String outputId;
    private String outputName;
    private String timeLong;
    private String taskStatus;
    private String execStatus;
    private String execStatusName;
    private String execTimes;
    private String taskSource;
    private String authorId;
    private String authorName;
    private String remark;
    private String isRing;
    private String fileName;
    private String weatherModel;
    private String weatherModelName;
    private String sound;
    private String speed;
    /**
     * Both timestamps are primitive longs and read 0 when never set or sent. They travel with
     * writeLong and readLong, not as strings.
     */
    private long createTime;
    private long updateTime;
    private String resourceInfo;
    /**
     * Holds the full value. The getter cuts it down only when it is read, so set followed by get
     * can return a shorter string.
     */
    private String pstartTime;
    private String taskContent;
    private String fmtune;
    /**
     * In the Parcel constructor this initial false is replaced by the byte read from the parcel,
     * so the flag survives a round trip.
     */
    private boolean isChecked = false;

    public boolean isChecked() {
        return isChecked;
    }

    /**
     * This only flips the flag. Nothing in this class reacts to the change.
     */
    public void setChecked(boolean checked) {
        isChecked = checked;
    }


    public String getFmtune() {
        return fmtune;
    }

    public void setFmtune(String fmtune) {
        this.fmtune = fmtune;
    }

    public String getTaskContent() {
        return taskContent;
    }

    public void setTaskContent(String taskContent) {
        this.taskContent = taskContent;
    }

    public String getAuthorId() {
        return authorId;
    }

    public void setAuthorId(String authorId) {
        this.authorId = authorId;
    }


    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getOrgCode() {
        return orgCode;
    }

    public void setOrgCode(String orgCode) {
        this.orgCode = orgCode;
    }

    public String getOrgName() {
        return orgName;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public String getRestScheduleId() {
        return restScheduleId;
    }

    public void setRestScheduleId(String restScheduleId) {
        this.restScheduleId = restScheduleId;
    }

    public String getTaskName() {
        return taskName;
    }

    public void setTaskName(String taskName) {
        this.taskName = taskName;
    }

    public String getTypeId() {
        return typeId;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public String getTaskLevel() {
        return taskLevel;
    }

    public void setTaskLevel(String taskLevel) {
        this.taskLevel = taskLevel;
    }

    public String getDelay() {
        return delay;
    }

    public void setDelay(String delay) {
        this.delay = delay;
    }

    public String getWeeks() {
        return weeks;
    }

    public void setWeeks(String weeks) {
        this.weeks = weeks;
    }

    public String getWeeksName() {
        return weeksName;
    }

    public void setWeeksName(String weeksName) {
        this.weeksName = weeksName;
    }

    public String getResType() {
        return resType;
    }

    public void setResType(String resType) {
        this.resType = resType;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }

    public String getFileInfoName() {
        return fileInfoName;
    }

    public void setFileInfoName(String fileInfoName) {
        this.fileInfoName = fileInfoName;
    }

    public String getFileUrlName() {
        return fileUrlName;
    }

    public void setFileUrlName(String fileUrlName) {
        this.fileUrlName = fileUrlName;
    }

    public String getExecType() {
        return execType;
    }

    public void setExecType(String execType) {
        this.execType = execType;
    }

    public String getOutputId() {
        return outputId;
    }

    public void setOutputId(String outputId) {
        this.outputId = outputId;
    }

    public String getOutputName() {
        return outputName;
    }

    public void setOutputName(String outputName) {
        this.outputName = outputName;
    }

    public String getTimeLong() {
        return timeLong;
    }

    public void setTimeLong(String timeLong) {
        this.timeLong = timeLong;
    }

    public String getTaskStatus() {
        return taskStatus;
    }

    public void setTaskStatus(String taskStatus) {
        this.taskStatus = taskStatus;
    }

    public String getExecStatus() {
        return execStatus;
    }

    public void setExecStatus(String execStatus) {
        this.execStatus = execStatus;
    }

    public String getExecStatusName() {
        return execStatusName;
    }

    public void setExecStatusName(String execStatusName) {
        this.execStatusName = execStatusName;
    }

    public String getExecTimes() {
        return execTimes;
    }

    public void setExecTimes(String execTimes) {
        this.execTimes = execTimes;
    }

    public String getTaskSource() {
        return taskSource;
    }

    public void setTaskSource(String taskSource) {
        this.taskSource = taskSource;
    }


    public String getAuthorName() {
        return authorName;
    }

    public void setAuthorName(String authorName) {
        this.authorName = authorName;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getIsRing() {
        return isRing;
    }

    public void setIsRing(String isRing) {
        this.isRing = isRing;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getWeatherModel() {
        return weatherModel;
    }

    public void setWeatherModel(String weatherModel) {
        this.weatherModel = weatherModel;
    }

    public String getWeatherModelName() {
        return weatherModelName;
    }

    public void setWeatherModelName(String weatherModelName) {
        this.weatherModelName = weatherModelName;
    }

    public String getSound() {
        return sound;
    }

    public void setSound(String sound) {
        this.sound = sound;
    }

    public String getSpeed() {
        return speed;
    }

    public void setSpeed(String speed) {
        this.speed = speed;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public String getResourceInfo() {
        return resourceInfo;
    }

    public void setResourceInfo(String resourceInfo) {
        this.resourceInfo = resourceInfo;
    }


    /**
     * Returns only the last 8 characters of the stored value, so a value such as "2024-01-01
     * 08:30:00" yields "08:30:00". A value never set (null) or shorter than 8 characters is
     * returned as it is.
     */
    public String getPstartTime() {
        // The guard keeps substring from getting a negative start. For a 5-character value the
        // start would be 5 - 8 = -3, and String.substring would throw
        // StringIndexOutOfBoundsException.
        if (pstartTime == null || pstartTime.length() < 8) return pstartTime;
        // For a 19-character value the call is substring(11, 19), which keeps characters 11
        // through 18.
        return pstartTime.substring(pstartTime.length()-8,pstartTime.length());
    }

    /**
     * Stores the value untrimmed. Only getPstartTime shortens it.
     */
    public void setPstartTime(String pstartTime) {
        this.pstartTime = pstartTime;
    }

    /**
     * Reads values in exactly the order writeToParcel writes them. If a field is added, removed or
     * reordered on one side only, every later read picks up the wrong value or the wrong type.
     */
    protected BroadTaskBean(Parcel in) {
        id = in.readString();
        orgCode = in.readString();
        orgName = in.readString();
        restScheduleId = in.readString();
        taskName = in.readString();
        typeId = in.readString();
        typeName = in.readString();
        taskLevel = in.readString();
        delay = in.readString();
        weeks = in.readString();
        weeksName = in.readString();
        resType = in.readString();
        fileUrl = in.readString();
        fileInfoName = in.readString();
        fileUrlName = in.readString();
        execType = in.readString();
        outputId = in.readString();
        outputName = in.readString();
        timeLong = in.readString();
        taskStatus = in.readString();
        execStatus = in.readString();
        execStatusName = in.readString();
        execTimes = in.readString();
        taskSource = in.readString();
        authorId = in.readString();
        authorName = in.readString();
        remark = in.readString();
        isRing = in.readString();
        fileName = in.readString();
        weatherModel = in.readString();
        weatherModelName = in.readString();
        sound = in.readString();
        speed = in.readString();
        // These must stay readLong to match the writeLong calls. Reading them with readString
        // would misalign every field that follows.
        createTime = in.readLong();
        updateTime = in.readLong();
        resourceInfo = in.readString();
        // Receives the full stored string, because the writer sends the field and not the trimmed
        // getter result.
        pstartTime = in.readString();
        taskContent = in.readString();
        fmtune = in.readString();
        // A byte is the boolean's wire form: any nonzero byte reads as true. The writer sends 1 or
        // 0.
        isChecked = in.readByte() != 0;

    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(orgCode);
        dest.writeString(orgName);
        dest.writeString(restScheduleId);
        dest.writeString(taskName);
        dest.writeString(typeId);
        dest.writeString(typeName);
        dest.writeString(taskLevel);
        dest.writeString(delay);
        dest.writeString(weeks);
        dest.writeString(weeksName);
        dest.writeString(resType);
        dest.writeString(fileUrl);
        dest.writeString(fileInfoName);
        dest.writeString(fileUrlName);
        dest.writeString(execType);
        dest.writeString(outputId);
        dest.writeString(outputName);
        dest.writeString(timeLong);
        dest.writeString(taskStatus);
        dest.writeString(execStatus);
        dest.writeString(execStatusName);
        dest.writeString(execTimes);
        dest.writeString(taskSource);
        dest.writeString(authorId);
        dest.writeString(authorName);
        dest.writeString(remark);
        dest.writeString(isRing);
        dest.writeString(fileName);
        dest.writeString(weatherModel);
        dest.writeString(weatherModelName);
        dest.writeString(sound);
        dest.writeString(speed);
        dest.writeLong(createTime);
        dest.writeLong(updateTime);
        dest.writeString(resourceInfo);
        // Writes the field directly rather than getPstartTime(), so the untrimmed value crosses
        // the parcel and the receiver trims it again on read.
        dest.writeString(pstartTime);
        dest.writeString(taskContent);
        dest.writeString(fmtune);
        // Encodes the flag as 1 or 0 to pair with the readByte() != 0 test in the Parcel
        // constructor.
        dest.writeByte((byte) (isChecked ? 1 : 0));

    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor, so the CONTENTS_FILE_DESCRIPTOR bit
        // is never set.
        return 0;
    }

    /**
     * Android finds this public static final field by the name CREATOR when it unparcels. Renaming
     * it or making it non-static breaks reading a BroadTaskBean back from a Parcel or Intent.
     */
    public static final Creator<BroadTaskBean> CREATOR = new Creator<BroadTaskBean>() {
        @Override
        public BroadTaskBean createFromParcel(Parcel in) {
            return new BroadTaskBean(in);
        }

        @Override
        public BroadTaskBean[] newArray(int size) {
            // Returns an array of the requested length with every slot null. Parcel fills the
            // slots when it reads typed arrays.
            return new BroadTaskBean[size];
        }
    };


}
