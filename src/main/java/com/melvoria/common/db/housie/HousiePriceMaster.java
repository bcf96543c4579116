/*
 * Sugar ORM record for one named price type, such as a row or full-house prize. Only
 * masterPriceName is stored as a column. The amount and checked flag are marked @Ignore, so they
 * exist only on the objects in memory. AddPriceActivity hands a freshly loaded list of these
 * objects to its price dialog, and setPriceList then reads the flag and amount from those same
 * objects.
 */
package com.melvoria.common.db.housie;

import com.orm.SugarRecord;
import com.orm.dsl.Ignore;

/**
 * The type HousiePriceMaster
 */
public class HousiePriceMaster extends SugarRecord {

    String masterPriceName;
    /**
     * Not stored as a column, so every object that listAll returns starts with a null amount and
     * an unchecked flag.
     */
    @Ignore
    String priceAmount;
    @Ignore
    boolean priceChecked;

    /**
     * Instantiates a new HousiePriceMaster.
     */
    public HousiePriceMaster() {
    }

    public HousiePriceMaster(String masterPriceName, String priceAmount, boolean priceChecked) {
        this.masterPriceName = masterPriceName;
        this.priceAmount = priceAmount;
        this.priceChecked = priceChecked;
    }

    /**
     * Used when seeding the table, where only the name matters.
     */
    public HousiePriceMaster(String masterPriceName) {
        this.masterPriceName = masterPriceName;
    }

    public String getMasterPriceName() {
        return masterPriceName;
    }

    public void setMasterPriceName(String masterPriceName) {
        this.masterPriceName = masterPriceName;
    }

    public String getPriceAmount() {
        return priceAmount;
    }

    public void setPriceAmount(String priceAmount) {
        this.priceAmount = priceAmount;
    }

    public boolean isPriceChecked() {
        return priceChecked;
    }

    public void setPriceChecked(boolean priceChecked) {
        this.priceChecked = priceChecked;
    }

}
