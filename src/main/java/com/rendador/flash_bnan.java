/*
 * Gson target that adds to c_bean's status a filelist, each entry holding only a filepath string.
 */
package com.rendador;

import java.util.List;

/**
 * Server answer with the home banner's pictures (/index/indexbannerlist).
 */
public class flash_bnan extends c_bean {
    /**
     * Null when the answer lacks filelist.
     */
    private List<FilelistBean> filelist;

    public List<FilelistBean> getFilelist() {
        return filelist;
    }

    public static class FilelistBean {
        private String filepath;

        public String getFilepath() {
            return filepath;
        }
    }
}
