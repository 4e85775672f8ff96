/*
 * Mutable data holder pairing a return-code String with two lists of nested records, one of
 * two-String entries and one of five-String entries. Setters store the list references they
 * receive and getters hand the same references back, so changes made through either are shared;
 * nothing is copied or validated, and unset lists stay null.
 */
package com.rendador;

import java.util.List;

public class gongzuo_xuexi_bean {

    private String returncode;
    private List<StudyhistoryBean> studyhistory;
    private List<JobhistoryBean> jobhistory;

    public String getReturncode() {
        return returncode;
    }

    public void setReturncode(String returncode) {
        this.returncode = returncode;
    }

    /**
     * Returns null, not an empty list, when setStudyhistory was never called, so loops over it
     * need a null check.
     */
    public List<StudyhistoryBean> getStudyhistory() {
        return studyhistory;
    }

    public void setStudyhistory(List<StudyhistoryBean> studyhistory) {
        this.studyhistory = studyhistory;
    }

    public List<JobhistoryBean> getJobhistory() {
        return jobhistory;
    }

    public void setJobhistory(List<JobhistoryBean> jobhistory) {
        this.jobhistory = jobhistory;
    }

    /**
     * Static nested, so instances need no enclosing gongzuo_xuexi_bean; it holds a name String and
     * a content String.
     */
    public static class StudyhistoryBean {

        private String studyname;
        private String studycontent;

        public String getStudyname() {
            return studyname;
        }

        public void setStudyname(String studyname) {
            this.studyname = studyname;
        }

        public String getStudycontent() {
            return studycontent;
        }

        public void setStudycontent(String studycontent) {
            this.studycontent = studycontent;
        }
    }

    public static class JobhistoryBean {

        private String companyname;
        /**
         * Times are kept as text, so no date format is enforced and no check keeps starttime
         * before endtime.
         */
        private String endtime;
        private String zhiwei;
        private String starttime;
        private String jobdetail;

        public String getCompanyname() {
            return companyname;
        }

        public void setCompanyname(String companyname) {
            this.companyname = companyname;
        }

        public String getEndtime() {
            return endtime;
        }

        public void setEndtime(String endtime) {
            this.endtime = endtime;
        }

        public String getZhiwei() {
            return zhiwei;
        }

        public void setZhiwei(String zhiwei) {
            this.zhiwei = zhiwei;
        }

        public String getStarttime() {
            return starttime;
        }

        public void setStarttime(String starttime) {
            this.starttime = starttime;
        }

        public String getJobdetail() {
            return jobdetail;
        }

        public void setJobdetail(String jobdetail) {
            this.jobdetail = jobdetail;
        }
    }
}
