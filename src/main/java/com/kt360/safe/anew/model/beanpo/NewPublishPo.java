/*
 * Holds six public strings, all replaced by the constructor's arguments.
 */
package com.kt360.safe.anew.model.beanpo;

public class NewPublishPo {
    /**
     * The only constructor overwrites these empty-string defaults, so a null argument still leaves
     * a null field.
     */
    public String images = "";
    public String name = "";
    public String content = "";
    public String activityTime = "";
    public String id = "";
    public String eduSubjectType = "";

    /**
     * id is the first parameter even though it is the fifth field declared.
     */
    public NewPublishPo(String id, String images, String name, String content, String activityTime, String eduSubjectType) {
        this.images = images;
        this.name = name;
        this.content = content;
        this.activityTime = activityTime;
        this.id = id;
        this.eduSubjectType = eduSubjectType;
    }
}
