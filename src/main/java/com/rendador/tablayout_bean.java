package com.rendador;

/**
 * One tile of the picture grid: title is the picture's URL ("add" for the add tile), state the
 * uploaded file's id.
 */
public class tablayout_bean {
    /**
     * The literal "add" marks the add tile, so compare titles with equals.
     */
    private final String title;
    private final String state;

    public tablayout_bean(String title, String state) {
        this.title = title;
        this.state = state;
    }

    public String getTitle() {
        return title;
    }

    public String getState() {
        return state;
    }
}
