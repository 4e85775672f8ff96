/*
 * Holds a list result in which each entry can carry an interview record, a company and a posting,
 * all as plain mutable beans with getters and setters and no logic. Unlike sousuo_bean, every
 * nested class here also implements Serializable, so the whole tree can be written out, and
 * MianshiinfoBean can be written on its own. Fields start as null or 0 and stay so until a setter
 * runs. Nothing enforces that any nested bean, list or count is filled in, so readers must guard
 * each level.
 */
package com.news.data_bean;

import java.io.Serializable;
import java.util.List;

/**
 * Top-level result for a list of postings. Its entries and the beans they hold are Serializable
 * too, so the whole object serializes with its datalist.
 */
public class yitouzhiwei_bean implements Serializable{


    /**
     * Kept as text and never interpreted here, so any check on it is a string comparison done by
     * callers.
     */
    private String returncode;
    /**
     * Independent of datalist, since neither setter updates the other. listsize may be 4 while the
     * list holds 2 entries, so loops should be bounded by the list itself.
     */
    private int listsize;
    /**
     * Null until setDatalist runs, so null and an empty list are distinct cases for readers.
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
     * Hands out the stored list, not a copy, so changes through it alter this bean.
     */
    public List<DatalistBean> getDatalist() {
        return datalist;
    }

    /**
     * Keeps the caller's reference, so later edits to that list show through, and null clears the
     * entries.
     */
    public void setDatalist(List<DatalistBean> datalist) {
        this.datalist = datalist;
    }

    /**
     * One list entry, holding an interview record, a company and a posting side by side.
     */
    public static class DatalistBean implements Serializable {

        /**
         * A free-form string. Nothing in this class restricts its values or ties it to which of
         * the three beans below is set, so an entry may carry any combination of them, including
         * none.
         */
        private String querytype;
        /**
         * Null unless set, and independent of companyinfo and zpinfo, which may be present without
         * it.
         */
        private MianshiinfoBean mianshiinfo;
        private CompanyinfoBean companyinfo;//公司信息
        private ZpinfoBean zpinfo;//招聘信息

        public MianshiinfoBean getMianshiinfo() {
            return mianshiinfo;
        }

        public void setMianshiinfo(MianshiinfoBean mianshiinfo) {
            this.mianshiinfo = mianshiinfo;
        }


        public String getQuerytype() {
            return querytype;
        }

        public void setQuerytype(String querytype) {
            this.querytype = querytype;
        }
        public CompanyinfoBean getCompanyinfo() {
            return companyinfo;
        }

        public void setCompanyinfo(CompanyinfoBean companyinfo) {
            this.companyinfo = companyinfo;
        }
        public ZpinfoBean getZpinfo() {
            return zpinfo;
        }

        public void setZpinfo(ZpinfoBean zpinfo) {
            this.zpinfo = zpinfo;
        }

        /**
         * Passed alone as a serialized extra, without the rest of the entry.
         */
        public static class MianshiinfoBean implements Serializable{
            /**
             * id : 面试id
             * msadress : 面试地点
             * mstime : 面试时间
             */

            private String id;
            /**
             * msadress and mstime are plain Strings with no format check, so mstime is not parsed
             * as a time anywhere in this class.
             */
            private String msadress;
            private String mstime;

            public String getMsadress() {
                return msadress;
            }

            public void setMsadress(String msadress) {
                this.msadress = msadress;
            }

            public String getMstime() {
                return mstime;
            }

            public void setMstime(String mstime) {
                this.mstime = mstime;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }
        }

        /**
         * In this posting bean, finishcount, maxcount, minxinzi and maxxinzi are ints defaulting
         * to 0, while every other field is a nullable String. zp_details_bean keeps the same names
         * as Strings, so values do not move between the two without parsing.
         */
        public static class ZpinfoBean implements Serializable {
            /**
             * id : 职位id
             * yaoqiu : 招聘要求
             * haoping : 招聘待遇好评
             * daiyu : 福利待遇
             * miaoshu : 描述
             * xinzitype : 面议月结
             * zptype : 职位类别
             */
            String  deleteid;
            private String id;
            /**
             * No check relates this to maxcount. finishcount 7 with maxcount 5 is stored as is,
             * and maxcount - finishcount would give -2.
             */
            private int finishcount;
            //招聘人数
            private int maxcount;
            //招聘要求
            private String yaoqiu;
            /**
             * minxinzi and maxxinzi are set independently, so minxinzi 9000 with maxxinzi 6000 is
             * accepted without complaint.
             */
            private int minxinzi;
            private int maxxinzi;
            //好评如潮
            private String haoping;
            private String daiyu;
            /**
             * Independent of CompanyinfoBean's name; setting one never affects the other.
             */
            private String name;
            private String miaoshu;
            //薪资类型
            private String xinzitype;
            //职位类别
            private String zptype;

            /**
             * deleteid has package access rather than private, so other classes in
             * com.news.data_bean can read or write it directly, bypassing this getter and
             * setDeleteid.
             */
            public String getDeleteid() {
                return deleteid;
            }

            public void setDeleteid(String deleteid) {
                this.deleteid = deleteid;
            }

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

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getXinzitype() {
                return xinzitype;
            }

            public void setXinzitype(String xinzitype) {
                this.xinzitype = xinzitype;
            }

        }
        /**
         * Has the same field set as sousuo_bean's CompanyBean but is a distinct Serializable type.
         * An instance of one cannot be passed where the other is expected, so converting means
         * copying field by field.
         */
        public static class CompanyinfoBean implements Serializable {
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
             * Three list types of identical single-filepath shape that are still not
             * interchangeable. Each stays null until its setter runs.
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
             * Returns the stored list, not a copy, so edits through it change this company.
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
             * This type must stay Serializable because CompanyinfoBean's lists are written along
             * with it. A non-serializable element type would make serializing any company whose
             * list holds such elements fail with NotSerializableException.
             */
            public static class CardimageBean implements Serializable {

                private String filepath;

                public String getFilepath() {
                    return filepath;
                }

                public void setFilepath(String filepath) {
                    this.filepath = filepath;
                }
            }

            /**
             * Kept Serializable for the same reason as CardimageBean, since its list is written
             * with the company.
             */
            public static class IndeximagelistBean implements Serializable {

                private String filepath;

                public String getFilepath() {
                    return filepath;
                }

                public void setFilepath(String filepath) {
                    this.filepath = filepath;
                }
            }

            /**
             * Kept Serializable for the same reason, as the banner list travels with the company.
             */
            public static class BannerimagelistBean implements Serializable {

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
