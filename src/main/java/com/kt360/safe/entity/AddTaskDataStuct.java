/*
 * Plain record with public fields and no methods. Strings default to "" and ints to 0, so any
 * field can be read without a null check.
 */
package com.kt360.safe.entity;

public class AddTaskDataStuct {
    public String mTUuidString = "";

    public String mTNameString = "";
    public String mTAreaString = "";
    public String mTStartTimeString = "";
    public String mTContentString = "";
    public String mTInvalidTimeString = "";
    public String mTPubIdString = "";

    public String mPubNameString = "";
    public String mTsendTimeString = "";

    public int mTLevelInt = 0;
    public int mTTypeInt = 0;
    public int mTExtTypeInt = 0;
    public int mTBusiCoderInt = 0;
    public int mTlen = 0;
    /**
     * Two fields break that pattern: mTSType starts at 4, and mExcueCount starts at "1" rather
     * than "".
     */
    public int mTSType = 4;
    public String mResIdString = "";
    public String mUpTaskTypeString = "";
    public int mTupType = 0;

    public String mSendUSerString = "";
    public String mExcueCount = "1";
    
    public String m4PlanId = "";
    public String m4PlanGroupCode = "";
}
