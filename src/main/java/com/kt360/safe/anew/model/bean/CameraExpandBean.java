/*
 * Groups CameraBean children under a name as one parent row for the expandable RecyclerView
 * adapter. Every group starts collapsed.
 */
package com.kt360.safe.anew.model.bean;

import com.bignerdranch.expandablerecyclerview.model.Parent;

import java.util.ArrayList;
import java.util.List;

public class CameraExpandBean implements Parent<CameraBean> {
    public String name;
    public List<CameraBean> cameraBeans = new ArrayList<>();

    @Override
    public List<CameraBean> getChildList() {
        return cameraBeans;
    }

    @Override
    public boolean isInitiallyExpanded() {
        return false;
    }
}
