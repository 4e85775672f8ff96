/*
 * Plain key/value holder with string fields and getters and setters.
 */
package com.welrelio;

public class config_bean {
    private String mm_key;
    private  String mm_value;

    public config_bean(String mm_key, String mm_value) {
        this.mm_key = mm_key;
        this.mm_value = mm_value;
    }

    /**
     * This constructor leaves both fields null until the setters are called.
     */
    public config_bean() {

    }

    public String getMm_key() {
        return mm_key;
    }

    public void setMm_key(String mm_key) {
        this.mm_key = mm_key;
    }

    public String getMm_value() {
        return mm_value;
    }

    public void setMm_value(String mm_value) {
        this.mm_value = mm_value;
    }
}
