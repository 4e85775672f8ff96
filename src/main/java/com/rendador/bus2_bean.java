package com.rendador;

/**
 * EventBus message carrying a picked choice: its title and its value.
 */
public class bus2_bean {
    private final String title;
    private final String info;

    public bus2_bean(String title, String info) {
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
