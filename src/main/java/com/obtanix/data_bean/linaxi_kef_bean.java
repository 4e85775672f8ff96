package com.obtanix.data_bean;

import com.rendador.c_bean;

/**
 * Server answer of /index/gettext: one text (customer service, withdrawal notice, ...) as HTML.
 */
public class linaxi_kef_bean extends c_bean {
    /**
     * HTML, not plain text, so render it as HTML.
     */
    private String text;

    public String getText() {
        return text;
    }
}
