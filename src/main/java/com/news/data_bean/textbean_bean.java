package com.news.data_bean;

import com.rendador.c_bean;

/**
 * Server answer carrying one text (agreement, help, ...) as HTML.
 */
public class textbean_bean extends c_bean {
    /**
     * HTML, not plain text, so show it through an HTML renderer.
     */
    private String text;

    public String getText() {
        return text;
    }
}
