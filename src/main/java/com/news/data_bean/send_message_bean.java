package com.news.data_bean;

/**
 * Server answer to a request for an SMS code, carrying the code sent.
 */
public class send_message_bean {
    private String returncode;
    private String errormsg;
    private String validcode;

    public String getReturncode() {
        return returncode;
    }

    public String getErrormsg() {
        return errormsg;
    }

    public String getValidcode() {
        return validcode;
    }
}
