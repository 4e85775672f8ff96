package com.news.data_bean;

import com.rendador.c_bean;

/**
 * Server answer to a request for an SMS code, carrying the code sent.
 */
public class send_message_bean extends c_bean {
    /**
     * The code the server sent by SMS, returned here as well.
     */
    private String validcode;

    public String getValidcode() {
        return validcode;
    }
}
