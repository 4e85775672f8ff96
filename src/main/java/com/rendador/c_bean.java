package com.rendador;

/**
 * Server answer that only says whether the call succeeded, and why not.
 */
public class c_bean {
    /**
     * Callers here treat "000000" as success. The field is null when the key is absent.
     */
    private String returncode;
    private String errormsg;

    public String getReturncode() {
        return returncode;
    }

    public String getErrormsg() {
        return errormsg;
    }
}
