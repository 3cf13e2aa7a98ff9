/*
 * Wraps a list of per point type entries, each with a count, a check flag, a name and a type id,
 * all kept as text.
 */
package com.kt360.safe.anew.model.bean;

import java.util.List;

/**
 * Patrol statistics per point type.
 */
public class StaticsPointList {

    /**
     * Null until setPointList runs. The getter returns this same list rather than a copy, so edits
     * through it change the bean.
     */
    private List<PointListBean> pointList;

    public List<PointListBean> getPointList() {
        return pointList;
    }

    public void setPointList(List<PointListBean> pointList) {
        this.pointList = pointList;
    }

    public static class PointListBean {
        private String count;
        /**
         * ischeck is a text flag, so compare it with equals and handle null.
         */
        private String ischeck;
        private String name;
        private String typeId;

        public String getCount() {
            return count;
        }

        public void setCount(String count) {
            this.count = count;
        }

        public String getIscheck() {
            return ischeck;
        }

        public void setIscheck(String ischeck) {
            this.ischeck = ischeck;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getTypeId() {
            return typeId;
        }

        public void setTypeId(String typeId) {
            this.typeId = typeId;
        }

    }
}
