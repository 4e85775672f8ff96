package com.obtanix.data_bean;

/**
 * One row of the salary withdrawal screen's list: a title and its type.
 */
public class gongzi_tixian_bean {
    private String title;
    private String type;

    /**
     * There is no no-argument constructor, so every row is created with both a title and a type.
     */
    public gongzi_tixian_bean(String title, String type) {
        this.title = title;
        this.type = type;
    }

    public String getTitle() {
        return title;
    }
}
