package com.news.data_bean;

/**
 * Server answer carrying one text (agreement, help, ...) as HTML.
 */
public class textbean_bean {
    private String returncode;
    private String errormsg;
    private String text;

    public String getReturncode() {
        return returncode;
    }

    public String getErrormsg() {
        return errormsg;
    }

    public String getText() {
        return text;
    }
}
