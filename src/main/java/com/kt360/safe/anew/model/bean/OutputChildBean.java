/*
 * Holds one output's name and code plus a selection flag that starts false.
 */
package com.kt360.safe.anew.model.bean;

/**
 * One selectable output (speaker) of an output partition.
 */
public class OutputChildBean {

    private boolean isSelect;
    private String outputName;
    /**
     * The code is separate text from the name, and nothing here ties the two together or checks
     * either one.
     */
    private String outputCode;

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        this.isSelect = select;
    }

    public String getOutputName() {
        return outputName;
    }

    public void setOutputName(String outputName) {
        this.outputName = outputName;
    }

    public String getOutputCode() {
        return outputCode;
    }

    public void setOutputCode(String outputCode) {
        this.outputCode = outputCode;
    }
}
