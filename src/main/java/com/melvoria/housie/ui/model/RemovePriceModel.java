package com.melvoria.housie.ui.model;

/**
 * Posted on EventBus when a listed price is removed: the price row's id and its amount.
 */
public class RemovePriceModel {

    private Long id;
    private String priceAmount;

    public RemovePriceModel(Long id, String priceAmount) {
        this.id = id;
        this.priceAmount = priceAmount;
    }

    public Long getId() {
        return id;
    }

    public String getPriceAmount() {
        return priceAmount;
    }
}
