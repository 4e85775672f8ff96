package com.rendador;

import java.util.List;

/**
 * Server answer with the categories: the first level shown on the home tab
 * (/index/indexclassifysmlist) and fenlei2_bean's children of one category.
 */
public class fenlei_bean extends c_bean {
    /**
     * fenlei2_bean inherits this field. Renaming or retyping it changes how both answers are read.
     */
    private List<DatalistBean> datalist;

    public List<DatalistBean> getDatalist() {
        return datalist;
    }

    /**
     * The setters let callers build entries by hand as well as from an answer. Every value is kept
     * as text.
     */
    public static class DatalistBean {
        private String treeCode;
        private String treeName;
        private String imageindex;

        public String getTreeCode() {
            return treeCode;
        }

        public void setTreeCode(String treeCode) {
            this.treeCode = treeCode;
        }

        public String getTreeName() {
            return treeName;
        }

        public void setTreeName(String treeName) {
            this.treeName = treeName;
        }

        public String getImageindex() {
            return imageindex;
        }

        public void setImageindex(String imageindex) {
            this.imageindex = imageindex;
        }
    }
}
