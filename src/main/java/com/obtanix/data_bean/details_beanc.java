package com.obtanix.data_bean;

import com.rendador.c_bean;

/**
 * Answer of /index/noticedetail: one notice, its content as HTML.
 */
public class details_beanc extends c_bean {
    private String title;
    private String createdate;
    /**
     * HTML, not plain text, so render it as HTML rather than setting it directly.
     */
    private String content;

    public String getTitle() {
        return title;
    }

    public String getCreatedate() {
        return createdate;
    }

    public String getContent() {
        return content;
    }
}
