package com.alrazo.data_bean;

/** One choice of the bottom list: its title and value, posted on the EventBus when picked. */
public class test_bottom_select_bean {
    /**
     * This has the same shape as bottom_cengx_bean but is its own type. EventBus delivers each
     * only to subscribers of its class.
     */
    private final String title;
    private final String info;

    public test_bottom_select_bean(String title, String info) {
        this.title = title;
        this.info = info;
    }

    public String getTitle() {
        return title;
    }

    public String getInfo() {
        return info;
    }
}
