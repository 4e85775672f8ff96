package com.news.data_bean;

/**
 * Server answer to a password reset.
 */
public class update_loginpass_bean {
    private String returncode;
    private String errormsg;

    public String getReturncode() {
        return returncode;
    }

    public String getErrormsg() {
        return errormsg;
    }
}
