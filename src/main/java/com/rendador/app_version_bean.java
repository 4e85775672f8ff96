/*
 * Plain holder for six values, one int and five Strings, each read and written through an
 * unchecked getter and setter pair.
 */
package com.rendador;

public class app_version_bean {

    /**
     * Being an int, it reads 0 until set, whereas every String field here starts as null.
     */
    private int server_app_version_code;
    private String server_app_version_name;
    /**
     * Stored as one String; nothing in this class splits it or compares it with the version code.
     */
    private String must_update_versioncodes;
    private String app_down_type;
    private String updateLog;
    private String downurl;

    public int getServer_app_version_code() {
        return server_app_version_code;
    }

    public void setServer_app_version_code(int server_app_version_code) {
        this.server_app_version_code = server_app_version_code;
    }

    public String getServer_app_version_name() {
        return server_app_version_name;
    }

    public void setServer_app_version_name(String server_app_version_name) {
        this.server_app_version_name = server_app_version_name;
    }

    public String getMust_update_versioncodes() {
        return must_update_versioncodes;
    }

    public void setMust_update_versioncodes(String must_update_versioncodes) {
        this.must_update_versioncodes = must_update_versioncodes;
    }

    public String getApp_down_type() {
        return app_down_type;
    }

    public void setApp_down_type(String app_down_type) {
        this.app_down_type = app_down_type;
    }

    public String getUpdateLog() {
        return updateLog;
    }

    public void setUpdateLog(String updateLog) {
        this.updateLog = updateLog;
    }

    public String getDownurl() {
        return downurl;
    }

    /**
     * Any text is accepted; the value is not checked as a URL here.
     */
    public void setDownurl(String downurl) {
        this.downurl = downurl;
    }
}
