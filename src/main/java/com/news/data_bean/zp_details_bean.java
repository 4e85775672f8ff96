/*
 * Holds the detail of one posting as a returncode, a reduced company and a posting. The company
 * has only id, name and banner images. In the posting, the counts and minxinzi/maxxinzi, which are
 * ints in the other beans, are Strings here. Like the other beans it is plain storage with getters
 * and setters and no validation, and every reference stays null until set.
 */
package com.news.data_bean;

import java.util.List;

public class zp_details_bean {

    private String returncode;
    private CompanyBean company;
    private ZpinfoBean zpinfo;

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

    public ZpinfoBean getZpinfo() {
        return zpinfo;
    }

    public void setZpinfo(ZpinfoBean zpinfo) {
        this.zpinfo = zpinfo;
    }

    /**
     * Has only id, name and banner images. It is a separate type from the fuller company beans in
     * sousuo_bean and yitouzhiwei_bean, so values cannot be assigned across without copying
     * fields.
     */
    public static class CompanyBean {

        private String id;
        private String name;
        private List<BannerimagelistBean> bannerimagelist;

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

        public List<BannerimagelistBean> getBannerimagelist() {
            return bannerimagelist;
        }

        public void setBannerimagelist(List<BannerimagelistBean> bannerimagelist) {
            this.bannerimagelist = bannerimagelist;
        }

        /**
         * One banner entry holding a single filepath, which stays null if never set.
         */
        public static class BannerimagelistBean {

            private String filepath;

            public String getFilepath() {
                return filepath;
            }

            public void setFilepath(String filepath) {
                this.filepath = filepath;
            }
        }
    }

    public static class ZpinfoBean {

        /**
         * The counts are held as String, so an unset value is null rather than 0 and arithmetic
         * needs parsing first. Integer.parseInt on null or on text such as "abc" throws
         * NumberFormatException.
         */
        private String finishcount;
        private String maxcount;
        private String yaoqiu;
        /**
         * minxinzi and maxxinzi must be parsed before any range comparison, because compared as
         * text "10000" sorts before "8000".
         */
        private String minxinzi;
        private String maxxinzi;
        private String haoping;
        private String daiyu;
        private String name;
        private String miaoshu;
        private String xinzitype;
        private String zptype;

        public String getZptype() {
            return zptype;
        }

        public void setZptype(String zptype) {
            this.zptype = zptype;
        }

        public String getFinishcount() {
            return finishcount;
        }

        public void setFinishcount(String finishcount) {
            this.finishcount = finishcount;
        }

        public String getMaxcount() {
            return maxcount;
        }

        public void setMaxcount(String maxcount) {
            this.maxcount = maxcount;
        }

        public String getYaoqiu() {
            return yaoqiu;
        }

        public void setYaoqiu(String yaoqiu) {
            this.yaoqiu = yaoqiu;
        }

        public String getMinxinzi() {
            return minxinzi;
        }

        public void setMinxinzi(String minxinzi) {
            this.minxinzi = minxinzi;
        }

        public String getMaxxinzi() {
            return maxxinzi;
        }

        public void setMaxxinzi(String maxxinzi) {
            this.maxxinzi = maxxinzi;
        }

        public String getHaoping() {
            return haoping;
        }

        public void setHaoping(String haoping) {
            this.haoping = haoping;
        }

        public String getDaiyu() {
            return daiyu;
        }

        public void setDaiyu(String daiyu) {
            this.daiyu = daiyu;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getMiaoshu() {
            return miaoshu;
        }

        public void setMiaoshu(String miaoshu) {
            this.miaoshu = miaoshu;
        }

        public String getXinzitype() {
            return xinzitype;
        }

        public void setXinzitype(String xinzitype) {
            this.xinzitype = xinzitype;
        }
    }
}
