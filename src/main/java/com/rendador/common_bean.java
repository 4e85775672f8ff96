package com.rendador;

/** One row of the simple list: a number and a text. */
public class common_bean {
    /**
     * Holds the row's number, which stays 0 until setError_code is called.
     */
    private int error_code;
    private String message;

    public int getError_code() {
        return error_code;
    }

    public void setError_code(int error_code) {
        this.error_code = error_code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
