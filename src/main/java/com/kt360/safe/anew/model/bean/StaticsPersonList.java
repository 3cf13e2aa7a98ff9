/*
 * Wraps a list of per person entries, each with a count, a check flag, a name and a user code, all
 * kept as text.
 */
package com.kt360.safe.anew.model.bean;

import java.util.List;

/**
 * Patrol statistics per person.
 */
public class StaticsPersonList {

    /**
     * Null until setPersonList runs. The getter returns this same list, so changes made through it
     * show up in the bean.
     */
    private List<PersonListBean> personList;

    public List<PersonListBean> getPersonList() {
        return personList;
    }

    public void setPersonList(List<PersonListBean> personList) {
        this.personList = personList;
    }

    public static class PersonListBean {
        /**
         * count is text; parse it before summing, and expect null when it is unset.
         */
        private String count;
        private String ischeck;
        private String name;
        private String userCode;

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

        public String getUserCode() {
            return userCode;
        }

        public void setUserCode(String userCode) {
            this.userCode = userCode;
        }

    }
}
