package com.melvoria.housie.ui.model;

/**
 * One cell of the dashboard's 1 to 90 grid, and whether its number has been called.
 */
public class NumberModel {

    private String number;
    private boolean declared;

    public NumberModel(String number, boolean declared) {
        this.number = number;
        this.declared = declared;
    }

    public String getNumber() {
        return number;
    }

    public boolean isDeclared() {
        return declared;
    }

    public void setDeclared(boolean declared) {
        this.declared = declared;
    }
}
