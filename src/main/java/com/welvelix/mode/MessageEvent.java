/*
 * Describes one message action: either sending a StudyMessage to a derived jid, or loading
 * messages for a jid between a start and end time. Which constructor is used decides which fields
 * are filled; the rest keep their defaults.
 */
package com.welvelix.mode;

import com.kt360.safe.entity.StudyMessage;

public class MessageEvent {
    public enum messageEnum{send_message,load_message}
    private String jid, body;
    private long startTime ,endTime;
    private messageEnum mEnum ;
    private StudyMessage studyMessage;
    /**
     * studyMessage must be non-null because its level is read first. startTime and endTime stay 0
     * on this path.
     */
    public MessageEvent(StudyMessage studyMessage,String body, messageEnum mEnum){
        // level 2 uses the plain jid, level 3 is prefixed with '#', everything else with '*'
        switch (studyMessage.getLevel()){
            case 2:
                this.jid = studyMessage.getToJid();
                break;
            case 3:
                this.jid = "#"+studyMessage.getToJid();
                break;
            default:
                this.jid = "*"+studyMessage.getToJid();
        }
        this.body = body;
        this.mEnum = mEnum;
        this.studyMessage = studyMessage;
    }
    public MessageEvent(String jid,long startTime,  messageEnum mEnum) {
        // Delegates with an end time of 0, so getEndTime returns 0 for events built this way.
        this(jid, startTime ,0L, mEnum );
    }
    /**
     * body and studyMessage stay null here, so getBody and getStudyMessage return null for load
     * events.
     */
    public MessageEvent(String jid,long startTime,  long endTime,messageEnum mEnum) {
        this.jid = jid;
        this.startTime = startTime;
        this.endTime =endTime;
        this.mEnum = mEnum;
    }
    public long getTime(){
        return this.startTime ;
    }
    public long getEndTime(){
        return this.endTime ;
    }
    public messageEnum getEvent(){
        return this.mEnum ;
    }
    public String getJid() {
        return jid;
    }
    public String getBody(){
        return body;
    }
    public StudyMessage getStudyMessage(){
        return studyMessage;
    }

}
