/*
 * Mutable data holder for a list response: a return-code String and a separate int count at the
 * top, then a list of records that each tie an id to one company object and one zpinfo object. The
 * company object carries seventeen Strings and three image lists whose elements each hold a single
 * filepath. Every accessor is a plain get or set, so references passed in are stored as is and
 * null stays null until a setter runs.
 */
package com.rendador;

import java.util.List;

public class kuaizhao_bean {

    private String returncode;
    /**
     * Set independently of datalist; nothing keeps the two in step, so listsize can read 10 while
     * datalist holds 3 entries, and it reads 0 when never set.
     */
    private int listsize;
    private List<DatalistBean> datalist;

    public String getReturncode() {
        return returncode;
    }

    public void setReturncode(String returncode) {
        this.returncode = returncode;
    }

    public int getListsize() {
        return listsize;
    }

    public void setListsize(int listsize) {
        this.listsize = listsize;
    }

    /**
     * Returns the stored reference itself, so adding or removing through it changes this object's
     * list; null if setDatalist was never called.
     */
    public List<DatalistBean> getDatalist() {
        return datalist;
    }

    public void setDatalist(List<DatalistBean> datalist) {
        this.datalist = datalist;
    }

    /**
     * One list entry; its own id is separate from the company's id, reached as getId() here versus
     * getCompany().getId().
     */
    public static class DatalistBean {

        /**
         * Null until setCompany runs, so chained calls such as getCompany().getName() throw
         * NullPointerException on records without a company.
         */
        private CompanyBean company;
        private String id;
        private String zhiweie;
        private ZpinfoBean zpinfo;

        public String getZhiweie() {
            return zhiweie;
        }

        public void setZhiweie(String zhiweie) {
            this.zhiweie = zhiweie;
        }

        public CompanyBean getCompany() {
            return company;
        }

        public void setCompany(CompanyBean company) {
            this.company = company;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        /**
         * Null until setZpinfo runs, like company, so check it before reading counters such as
         * getMaxcount().
         */
        public ZpinfoBean getZpinfo() {
            return zpinfo;
        }

        public void setZpinfo(ZpinfoBean zpinfo) {
            this.zpinfo = zpinfo;
        }

        /**
         * Holds four int counters and six Strings; the ints default to 0 when never set, so a
         * stored zero and a missing value look the same.
         */
        public static class ZpinfoBean {

            private String daiyu;
            /**
             * No check here relates finishcount to maxcount, so finishcount may exceed it.
             */
            private int finishcount;
            /**
             * Held as a String, unlike the four counters, so any arithmetic on it needs parsing by
             * the caller first.
             */
            private String haoping;
            private int maxcount;
            private int maxxinzi;
            private String miaoshu;
            /**
             * No check ties minxinzi to maxxinzi; setting 8000 and 5000 stores them as given, with
             * the minimum above the maximum.
             */
            private int minxinzi;
            /**
             * Like zptype below, free text rather than an enum, so any value, including null, is
             * accepted.
             */
            private String xinzitype;
            private String yaoqiu;
            private String zptype;

            public String getZptype() {
                return zptype;
            }

            public void setZptype(String zptype) {
                this.zptype = zptype;
            }

            public int getFinishcount() {
                return finishcount;
            }

            public void setFinishcount(int finishcount) {
                this.finishcount = finishcount;
            }

            public int getMaxcount() {
                return maxcount;
            }

            public void setMaxcount(int maxcount) {
                this.maxcount = maxcount;
            }

            public String getYaoqiu() {
                return yaoqiu;
            }

            public void setYaoqiu(String yaoqiu) {
                this.yaoqiu = yaoqiu;
            }

            public int getMinxinzi() {
                return minxinzi;
            }

            public void setMinxinzi(int minxinzi) {
                this.minxinzi = minxinzi;
            }

            public int getMaxxinzi() {
                return maxxinzi;
            }

            public void setMaxxinzi(int maxxinzi) {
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

        /**
         * Seventeen String fields plus three image lists, each exposed through its own getter and
         * setter with no checks.
         */
        public static class CompanyBean {

            private String adress;
            private String area;
            private String city;
            private String companyno;
            private String detail;
            private String guimo;
            private String hangye;
            private String id;
            private String jianjie;
            private String name;
            /**
             * Kept as a String, so leading zeros survive, where an int would turn "0571" into 571.
             */
            private String phonenumber;
            private String provance;
            /**
             * Stored as text; no date or duration format is parsed or enforced here.
             */
            private String relongtime;
            private String rongzi;
            /**
             * A single String rather than a list; this class does not split it into parts.
             */
            private String targets;
            private String username;
            /**
             * A String for the same reason as phonenumber: leading zeros are kept.
             */
            private String zipcode;
            /**
             * The three image lists use three distinct element classes, so each must be filled
             * with its own type even though all three hold just a filepath.
             */
            private List<BannerimagelistBean> bannerimagelist;
            private List<CardimageBean> cardimage;
            private List<IndeximagelistBean> indeximagelist;

            public String getArea() {
                return area;
            }

            public void setArea(String area) {
                this.area = area;
            }

            public String getRelongtime() {
                return relongtime;
            }

            public void setRelongtime(String relongtime) {
                this.relongtime = relongtime;
            }

            public String getCity() {
                return city;
            }

            public void setCity(String city) {
                this.city = city;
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

            public String getTargets() {
                return targets;
            }

            public void setTargets(String targets) {
                this.targets = targets;
            }

            public String getZipcode() {
                return zipcode;
            }

            public void setZipcode(String zipcode) {
                this.zipcode = zipcode;
            }

            public String getJianjie() {
                return jianjie;
            }

            public void setJianjie(String jianjie) {
                this.jianjie = jianjie;
            }

            public String getCompanyno() {
                return companyno;
            }

            public void setCompanyno(String companyno) {
                this.companyno = companyno;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getProvance() {
                return provance;
            }

            public void setProvance(String provance) {
                this.provance = provance;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getDetail() {
                return detail;
            }

            public void setDetail(String detail) {
                this.detail = detail;
            }

            public String getHangye() {
                return hangye;
            }

            public void setHangye(String hangye) {
                this.hangye = hangye;
            }

            public String getRongzi() {
                return rongzi;
            }

            public void setRongzi(String rongzi) {
                this.rongzi = rongzi;
            }

            public String getUsername() {
                return username;
            }

            public void setUsername(String username) {
                this.username = username;
            }

            public String getGuimo() {
                return guimo;
            }

            public void setGuimo(String guimo) {
                this.guimo = guimo;
            }

            /**
             * May return null when never set, so callers iterating the banner list need a null
             * check first.
             */
            public List<BannerimagelistBean> getBannerimagelist() {
                return bannerimagelist;
            }

            public void setBannerimagelist(List<BannerimagelistBean> bannerimagelist) {
                this.bannerimagelist = bannerimagelist;
            }

            public List<IndeximagelistBean> getIndeximagelist() {
                return indeximagelist;
            }

            public void setIndeximagelist(List<IndeximagelistBean> indeximagelist) {
                this.indeximagelist = indeximagelist;
            }

            public List<CardimageBean> getCardimage() {
                return cardimage;
            }

            public void setCardimage(List<CardimageBean> cardimage) {
                this.cardimage = cardimage;
            }

            /**
             * Structurally identical to IndeximagelistBean and BannerimagelistBean, yet generics
             * make a List<CardimageBean> unusable with setIndeximagelist; moving entries between
             * lists means building new elements from each filepath.
             */
            public static class CardimageBean {

                /**
                 * Stored exactly as given; nothing here checks whether it is a relative path, an
                 * absolute path or a URL.
                 */
                private String filepath;

                public String getFilepath() {
                    return filepath;
                }

                public void setFilepath(String filepath) {
                    this.filepath = filepath;
                }
            }

            public static class IndeximagelistBean {

                private String filepath;

                public String getFilepath() {
                    return filepath;
                }

                public void setFilepath(String filepath) {
                    this.filepath = filepath;
                }
            }

            /**
             * Same single-field shape as the other two image classes; see CardimageBean for why
             * they are not interchangeable.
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
    }
}
