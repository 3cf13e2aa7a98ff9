package com.kt360.safe.anew.model.bean;

/**
 * One address book category; its type is passed on to the contact list of that category.
 */
public class AddressGroupBean {

    /**
     * Kept as the server's string; it is passed on unchanged to the contact list.
     */
    private String type;
    private String name;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
