/*
 * Holds a three-field reply whose fields, returncode, isvip and endtime, are all Strings. Nothing
 * here parses them, so isvip is not a boolean and endtime is raw text for callers to interpret.
 */
package com.news.data_bean;

public class vip_info_bean {

    private String returncode;
    private String isvip;
    private String endtime;

    public String getReturncode() {
        return returncode;
    }

    public void setReturncode(String returncode) {
        this.returncode = returncode;
    }

    public String getEndtime() {
        return endtime;
    }

    public void setEndtime(String endtime) {
        this.endtime = endtime;
    }

    public String getIsvip() {
        return isvip;
    }

    public void setIsvip(String isvip) {
        this.isvip = isvip;
    }
}
