/*
 * Holds a result as a tree of plain mutable beans: a top-level object with returncode, listsize
 * and a list of entries, each entry pairing a CompanyBean with a ZpinfoBean. Every class only
 * stores and returns fields through getters and setters, with no validation and no derived values.
 * Fields keep Java's defaults (null for references, 0 for ints) until a setter runs. Callers walk
 * the tree top down and must check each nested reference, since nothing here guarantees that any
 * of them is set.
 */
package com.news.data_bean;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable with no declared serialVersionUID, so the runtime derives one from the class's
 * shape. Adding, removing or retyping a field changes that value, and forms written before the
 * change then fail to read back.
 */
public class sousuo_bean implements Serializable {

    /**
     * Kept as text and never interpreted in this class, so any check on it is a string comparison
     * made by the caller.
     */
    private String returncode;
    /**
     * Stored separately from datalist, and neither setter updates the other. listsize can
     * therefore be 10 while the list holds 3 entries, and a loop bounded by listsize would then
     * index past element 2.
     */
    private int listsize;
    /**
     * Null until setDatalist runs, so a null list and an empty list are two distinct states that
     * readers must handle.
     */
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
     * Returns the stored list itself rather than a copy, so adding or removing entries through the
     * result changes this bean.
     */
    public List<DatalistBean> getDatalist() {
        return datalist;
    }

    /**
     * Keeps the caller's reference, so later changes to that list show through here, and passing
     * null clears the entries.
     */
    public void setDatalist(List<DatalistBean> datalist) {
        this.datalist = datalist;
    }

    /**
     * One entry made of a company, an id, a zhiweie string and a posting, each set independently,
     * so any of them may be null.
     */
    public static class DatalistBean {

        private CompanyBean company;
        private String id;
        private String zhiweie;

        public String getZhiweie() {
            return zhiweie;
        }

        public void setZhiweie(String zhiweie) {
            this.zhiweie = zhiweie;
        }



        private ZpinfoBean zpinfo;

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

        public ZpinfoBean getZpinfo() {
            return zpinfo;
        }

        public void setZpinfo(ZpinfoBean zpinfo) {
            this.zpinfo = zpinfo;
        }


        /**
         * In this posting bean the two counts and the minxinzi/maxxinzi pair are primitive ints. A
         * value that was never set reads as 0 and cannot be told apart from a real 0.
         */
        public static class ZpinfoBean {

            private String daiyu;
            /**
             * No check relates finishcount to maxcount. finishcount 7 with maxcount 5 is stored as
             * is, and maxcount - finishcount would give -2.
             */
            private int finishcount;
            private int maxcount;
            private String yaoqiu;
            /**
             * Nothing ties minxinzi to maxxinzi, so a bean may hold minxinzi 8000 and maxxinzi
             * 5000. A range display cannot assume min <= max.
             */
            private int minxinzi;
            private int maxxinzi;
            private String haoping;
            private String miaoshu;
            private String xinzitype;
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
         * Company data held entirely as Strings, so phonenumber and zipcode keep any leading
         * zeros. It also holds three image lists whose references stay null until set.
         */
        public static class CompanyBean {
            private String id;
            private String companyno;
            private String username;
            private String name;
            private String provance;
            private String city;
            private String area;
            private String adress;
            private String zipcode;
            private String targets;
            private String detail;
            private String jianjie;
            private String rongzi;
            private String guimo;
            private String hangye;
            private String relongtime;
            private String phonenumber;
            /**
             * The three lists use distinct element types of identical shape, each with one
             * filepath. A List<CardimageBean> cannot take IndeximagelistBean objects, so moving a
             * path between lists means copying filepath into a new bean.
             */
            private List<BannerimagelistBean> bannerimagelist;
            private List<IndeximagelistBean> indeximagelist;
            private List<CardimageBean> cardimage;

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
             * Returns the stored list rather than a copy, so edits through it alter this company.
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
             * Holds a single filepath string with no check on its form; an unset path stays null.
             */
            public static class CardimageBean {

                private String filepath;

                public String getFilepath() {
                    return filepath;
                }

                public void setFilepath(String filepath) {
                    this.filepath = filepath;
                }
            }

            /**
             * Same single-field shape as CardimageBean but a separate type, so neither is
             * assignable to the other.
             */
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
             * Third single-filepath type, kept apart from the other two for the same typing
             * reason.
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
