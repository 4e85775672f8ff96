package com.rendador;

/**
 * EventBus message carrying a picked choice: its title, its label (info) and its value.
 */
public class bus2_bean {
    private final String title;
    private final String info;
    private final String value;

    public bus2_bean(String title, String info) {
        // This form is for choices with no separate value; getValue then returns null.
        this(title, info, null);
    }

    public bus2_bean(String title, String info, String value) {
        this.title = title;
        this.info = info;
        this.value = value;
    }

    public String getTitle() {
        return title;
    }

    public String getInfo() {
        return info;
    }

    public String getValue() {
        return value;
    }
}
