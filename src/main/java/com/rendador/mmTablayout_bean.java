/*
 * Serializable pair of Strings, title and zpar, built empty or from both values at once.
 */
package com.rendador;

import java.io.Serializable;

public class mmTablayout_bean implements Serializable {

    private String title;
    private String zpar;


    /**
     * Leaves both fields null; the setters can fill them in afterwards.
     */
    public mmTablayout_bean() {
    }


    public mmTablayout_bean(String title, String zpar) {

        this.title = title;
        this.zpar = zpar;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getZpar() {
        return zpar;
    }

    public void setZpar(String zpar) {
        this.zpar = zpar;
    }
}
