package com.rendador;

import java.util.List;

/**
 * Server answer with the first-level categories shown on the home tab (/index/indexclassifysmlist).
 */
public class fenlei_bean extends c_bean {
    private List<DatalistBean> datalist;

    public List<DatalistBean> getDatalist() {
        return datalist;
    }

    public static class DatalistBean {
        private String treeCode;
        private String treeName;
        private String imageindex;

        public String getTreeCode() {
            return treeCode;
        }

        public String getTreeName() {
            return treeName;
        }

        public String getImageindex() {
            return imageindex;
        }
    }
}
