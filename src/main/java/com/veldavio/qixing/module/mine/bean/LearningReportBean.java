/*
 * Holds study statistics as private fields behind getter and setter pairs. It also holds a list of
 * per-date entries, and LearningReportContract's View receives the whole bean through
 * updateLearningReportView.
 */
package com.veldavio.qixing.module.mine.bean;

import java.util.List;

public class LearningReportBean {

    /**
     * The field name and its accessors use the same spelling, so renaming one side alone breaks
     * the pairing.
     */
    private int acedemicScore;
    /**
     * The time fields are long while the rate and score fields are int, so dividing a time into a
     * rate needs an explicit cast.
     */
    private long todayStudyTime;
    private int todayStudyRate;
    private long weekStudyTime;
    private long cumulativeStudyTime;
    private int cumulativeStudyRate;
    private int cumulativeStudyCourseNum;
    /**
     * The getter returns this same list reference, not a copy, so changes made through it show up
     * in this object. It is null until setLastStaticList is called.
     */
    private List<LastStaticListBean> lastStaticList;

    public int getAcedemicScore() {
        return acedemicScore;
    }

    public void setAcedemicScore(int acedemicScore) {
        this.acedemicScore = acedemicScore;
    }

    public long getTodayStudyTime() {
        return todayStudyTime;
    }

    public void setTodayStudyTime(long todayStudyTime) {
        this.todayStudyTime = todayStudyTime;
    }

    public int getTodayStudyRate() {
        return todayStudyRate;
    }

    public void setTodayStudyRate(int todayStudyRate) {
        this.todayStudyRate = todayStudyRate;
    }

    public long getWeekStudyTime() {
        return weekStudyTime;
    }

    public void setWeekStudyTime(long weekStudyTime) {
        this.weekStudyTime = weekStudyTime;
    }

    public long getCumulativeStudyTime() {
        return cumulativeStudyTime;
    }

    public void setCumulativeStudyTime(long cumulativeStudyTime) {
        this.cumulativeStudyTime = cumulativeStudyTime;
    }

    public int getCumulativeStudyRate() {
        return cumulativeStudyRate;
    }

    public void setCumulativeStudyRate(int cumulativeStudyRate) {
        this.cumulativeStudyRate = cumulativeStudyRate;
    }

    public int getCumulativeStudyCourseNum() {
        return cumulativeStudyCourseNum;
    }

    public void setCumulativeStudyCourseNum(int cumulativeStudyCourseNum) {
        this.cumulativeStudyCourseNum = cumulativeStudyCourseNum;
    }

    public List<LastStaticListBean> getLastStaticList() {
        return lastStaticList;
    }

    public void setLastStaticList(List<LastStaticListBean> lastStaticList) {
        this.lastStaticList = lastStaticList;
    }

    /**
     * Pairs a date string with a long study time. The list order is whatever the setter received,
     * since nothing here sorts it.
     */
    public static class LastStaticListBean {

        /**
         * The date is kept as an unparsed String, so comparing or sorting entries by date needs
         * parsing first.
         */
        private String createDate;
        private long studyTime;

        public String getCreateDate() {
            return createDate;
        }

        public void setCreateDate(String createDate) {
            this.createDate = createDate;
        }

        public long getStudyTime() {
            return studyTime;
        }

        public void setStudyTime(long studyTime) {
            this.studyTime = studyTime;
        }
    }
}
