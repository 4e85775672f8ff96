package com.rendador;

/**
 * EventBus message between the main screen and its tabs: a code saying what to do and a text.
 */
public class bus_bean {
    /**
     * The meaning of each code is agreed between sender and receiver, not set here.
     */
    private final int code;
    private final String message;

    public bus_bean(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
