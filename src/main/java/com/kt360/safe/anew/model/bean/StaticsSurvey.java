/*
 * Groups three blocks of figures: a CountBean for people, a second CountBean for points, and a
 * TaskBean for tasks. Each nested block is reached through its getter. Person and point share the
 * CountBean shape, so both expose the same total, finish, day, week and month fields.
 */
package com.kt360.safe.anew.model.bean;

/**
 * Patrol statistics overview: points and people (total, finished and the day/week/month rates)
 * and the tasks (finished, unfinished, with problems). Numbers arrive as text.
 */
public class StaticsSurvey {

    /**
     * Each nested block is null until set. Calling getPerson().getTotal() on an empty survey
     * throws a NullPointerException, so check the block first.
     */
    private CountBean person;
    private CountBean point;
    private TaskBean task;

    public CountBean getPerson() {
        return person;
    }

    public void setPerson(CountBean person) {
        this.person = person;
    }

    public CountBean getPoint() {
        return point;
    }

    public void setPoint(CountBean point) {
        this.point = point;
    }

    public TaskBean getTask() {
        return task;
    }

    public void setTask(TaskBean task) {
        this.task = task;
    }

    public static class CountBean {
        /**
         * total and finish are text. To show 3 of 8 done as a share, the caller parses both to get
         * 3/8 = 0.375, and must guard against a total of 0.
         */
        private String total;
        private String finish;
        private String day;
        private String week;
        private String month;

        public String getTotal() {
            return total;
        }

        public void setTotal(String total) {
            this.total = total;
        }

        public String getFinish() {
            return finish;
        }

        public void setFinish(String finish) {
            this.finish = finish;
        }

        public String getDay() {
            return day;
        }

        public void setDay(String day) {
            this.day = day;
        }

        public String getWeek() {
            return week;
        }

        public void setWeek(String week) {
            this.week = week;
        }

        public String getMonth() {
            return month;
        }

        public void setMonth(String month) {
            this.month = month;
        }
    }

    public static class TaskBean {
        private String finish;
        /**
         * finish, unfinish and question are stored separately; nothing here checks that they add
         * up to any total.
         */
        private String unfinish;
        private String question;

        public String getFinish() {
            return finish;
        }

        public void setFinish(String finish) {
            this.finish = finish;
        }

        public String getUnfinish() {
            return unfinish;
        }

        public void setUnfinish(String unfinish) {
            this.unfinish = unfinish;
        }

        public String getQuestion() {
            return question;
        }

        public void setQuestion(String question) {
            this.question = question;
        }
    }
}
