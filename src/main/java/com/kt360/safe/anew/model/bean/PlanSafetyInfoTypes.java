package com.kt360.safe.anew.model.bean;

import java.util.List;

public class PlanSafetyInfoTypes {




    private List<PlanSafetyInfoTypesBean> types;

    public List<PlanSafetyInfoTypesBean> getTypes() {
        return types;
    }

    public void setTypes(List<PlanSafetyInfoTypesBean> types) {
        this.types = types;
    }
}
