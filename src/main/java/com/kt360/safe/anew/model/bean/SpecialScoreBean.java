/*
 * Wraps one score string so it can be listed in a picker view, which takes its shown text from
 * getPickerViewText.
 */
package com.kt360.safe.anew.model.bean;

import com.contrarywind.interfaces.IPickerViewData;

/**
 * One score option of the score picker.
 */
public class SpecialScoreBean implements IPickerViewData {

    private String score;

    public SpecialScoreBean(String score) {
        this.score = score;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    @Override
    public String getPickerViewText() {
        // Returns score itself, so calling setScore also changes what the picker displays for this
        // entry.
        return score;
    }
}
