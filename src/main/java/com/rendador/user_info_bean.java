/*
 * Mutable data holder for a user record: five top-level Strings, a small company object with an id
 * and a name, and a user-detail object of twenty-one Strings. Accessors are plain gets and sets,
 * so nested objects and every field stay null until a setter supplies them, and no value is parsed
 * or converted.
 */
package com.rendador;

public class user_info_bean {

    private String returncode;
    /**
     * Held as text rather than a boolean, so callers must compare the string itself; null when
     * never set.
     */
    private String isfinishinfo;
    private String iswork;
    /**
     * This CompanyBean is nested in user_info_bean and is a different type from the CompanyBean
     * inside kuaizhao_bean.DatalistBean, despite the shared simple name, so the import or
     * qualifier decides which one is meant.
     */
    private CompanyBean company;
    private String zhiwei;
    private UserinfoBean userinfo;
    /**
     * An ordinary String field like the others, with no extra handling in its getter or setter.
     */
    private String token;

    public String getIsfinishinfo() {
        return isfinishinfo;
    }

    public void setIsfinishinfo(String isfinishinfo) {
        this.isfinishinfo = isfinishinfo;
    }

    public String getIswork() {
        return iswork;
    }

    public void setIswork(String iswork) {
        this.iswork = iswork;
    }

    public String getReturncode() {
        return returncode;
    }

    public void setReturncode(String returncode) {
        this.returncode = returncode;
    }

    public CompanyBean getCompany() {
        return company;
    }

    public void setCompany(CompanyBean company) {
        this.company = company;
    }

    public String getZhiwei() {
        return zhiwei;
    }

    public void setZhiwei(String zhiwei) {
        this.zhiwei = zhiwei;
    }

    /**
     * Null until setUserinfo runs, so getUserinfo().getName() throws NullPointerException on a
     * record that lacks it.
     */
    public UserinfoBean getUserinfo() {
        return userinfo;
    }

    public void setUserinfo(UserinfoBean userinfo) {
        this.userinfo = userinfo;
    }

    public String getToken() {
        return token;
    }

    /**
     * Stores the given reference as is; passing null clears the stored token.
     */
    public void setToken(String token) {
        this.token = token;
    }

    /**
     * Carries only an id and a name, both Strings, null until set.
     */
    public static class CompanyBean {

        private String id;
        private String name;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }
    }

    /**
     * Every one of its twenty-one fields is a String, including ages, prices and dates, so numeric
     * or date use needs parsing first.
     */
    public static class UserinfoBean {

        private String adress;
        /**
         * Integer.parseInt(getAge()) throws NumberFormatException when the value is null or holds
         * non-digit text.
         */
        private String age;
        /**
         * Kept as a String so leading zeros and any non-digit characters are preserved.
         */
        private String cardno;
        /**
         * Prices are text, so comparing them as strings orders "100" before "99"; parse them
         * before comparing with targetprice.
         */
        private String currentprice;
        private String email;
        /**
         * The user's own id, separate from the id inside company.
         */
        private String id;
        private String jobstatus;
        private String jobtype;
        private String name;
        private String phonenumber;
        private String sex;
        /**
         * No date format is enforced on this or on targetaddtime, birthday or longtime.
         */
        private String startjobtime;
        private String targetadress;
        private String targetaddtime;
        private String targetpj;
        private String targetprice;
        /**
         * One String, not a list; this class does not split it into separate types.
         */
        private String targettypes;
        private String touxiang;
        /**
         * Kept as a String like phonenumber, so leading zeros are not lost.
         */
        private String parentnumber;
        private String birthday;
        private String longtime;

        public String getBirthday() {
            return birthday;
        }

        public void setBirthday(String birthday) {
            this.birthday = birthday;
        }

        public String getLongtime() {
            return longtime;
        }

        public void setLongtime(String longtime) {
            this.longtime = longtime;
        }

        public String getTouxiang() {
            return touxiang;
        }

        public void setTouxiang(String touxiang) {
            this.touxiang = touxiang;
        }

        public String getTargettypes() {
            return targettypes;
        }

        public void setTargettypes(String targettypes) {
            this.targettypes = targettypes;
        }

        public String getTargetpj() {
            return targetpj;
        }

        public void setTargetpj(String targetpj) {
            this.targetpj = targetpj;
        }

        public String getSex() {
            return sex;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public String getJobstatus() {
            return jobstatus;
        }

        public void setJobstatus(String jobstatus) {
            this.jobstatus = jobstatus;
        }

        public String getPhonenumber() {
            return phonenumber;
        }

        public void setPhonenumber(String phonenumber) {
            this.phonenumber = phonenumber;
        }

        public String getAdress() {
            return adress;
        }

        public void setAdress(String adress) {
            this.adress = adress;
        }

        public String getCurrentprice() {
            return currentprice;
        }

        public void setCurrentprice(String currentprice) {
            this.currentprice = currentprice;
        }

        public String getCardno() {
            return cardno;
        }

        public void setCardno(String cardno) {
            this.cardno = cardno;
        }

        public String getJobtype() {
            return jobtype;
        }

        public void setJobtype(String jobtype) {
            this.jobtype = jobtype;
        }

        public String getTargetadress() {
            return targetadress;
        }

        public void setTargetadress(String targetadress) {
            this.targetadress = targetadress;
        }

        public String getTargetaddtime() {
            return targetaddtime;
        }

        public void setTargetaddtime(String targetaddtime) {
            this.targetaddtime = targetaddtime;
        }

        public String getParentnumber() {
            return parentnumber;
        }

        public void setParentnumber(String parentnumber) {
            this.parentnumber = parentnumber;
        }

        public String getStartjobtime() {
            return startjobtime;
        }

        public void setStartjobtime(String startjobtime) {
            this.startjobtime = startjobtime;
        }

        public String getTargetprice() {
            return targetprice;
        }

        public void setTargetprice(String targetprice) {
            this.targetprice = targetprice;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getEmail() {
            return email;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public String getAge() {
            return age;
        }

        public void setAge(String age) {
            this.age = age;
        }
    }
}
