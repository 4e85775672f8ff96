/*
 * Gson model of the job category tree, two levels deep. Each top-level entry has a treeCode and
 * treeName plus a childlist, and each child entry has its own treeCode and treeName.
 */
package com.news.data_bean;

import com.rendador.c_bean;

import java.util.List;

/**
 * Server answer of /index/classifysmlist: the job categories, each with its child categories.
 */
public class fenlei_beannnc extends c_bean {
    /**
     * Stays null when the answer has no datalist key.
     */
    private List<DatalistBean> datalist;

    public List<DatalistBean> getDatalist() {
        return datalist;
    }

    public static class DatalistBean {
        private String treeCode;
        private String treeName;
        private List<ChildlistBean> childlist;

        public String getTreeCode() {
            return treeCode;
        }

        public String getTreeName() {
            return treeName;
        }

        /**
         * Declared static so Gson can create it without an enclosing DatalistBean instance.
         */
        public static class ChildlistBean {
            private String treeCode;
            private String treeName;

            public String getTreeCode() {
                return treeCode;
            }

            public String getTreeName() {
                return treeName;
            }
        }
    }
}
