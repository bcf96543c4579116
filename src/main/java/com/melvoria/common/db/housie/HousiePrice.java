package com.melvoria.common.db.housie;

import com.orm.SugarRecord;
import com.orm.dsl.Column;

/**
 * The type HousiePrice
 */
public class HousiePrice extends SugarRecord {

    //Id of the game this price belongs to, in the column that the game queries name
    @Column(name = "HOUSIE_GAME_ID")
    Long melvoRiaId;

    //Id of the master price for this price
    Long masterPriceId;


    /**
     * Amount is text, but AddPriceActivity runs Integer.parseInt on it, so it must hold only an
     * integer.
     */
    String priceAmount;

    String priceWinner;

    /**
     * Copied from the master name. It can be saved with a " (n)" suffix when several unlinked
     * prices share a name.
     */
    String priceName;

    /**
     * Instantiates a new HousiePrice.
     */
    public HousiePrice() {
    }

    /**
     * Both ids stay null here. String.valueOf turns null into "null", not "0", so checks for
     * unlinked prices never match this row.
     */
    public HousiePrice(String priceWinner) {
        this.priceWinner = priceWinner;
    }

    /**
     * A melvoRiaId of 0 marks a price not yet linked to a game. AddPriceActivity swaps in the
     * new game's id when the game is saved.
     */
    public HousiePrice(Long melvoRiaId, Long masterPriceId, String priceAmount, String priceName) {
        this.melvoRiaId = melvoRiaId;
        this.masterPriceId = masterPriceId;
        this.priceAmount = priceAmount;
        this.priceName = priceName;
    }

    public HousiePrice(Long melvoRiaId, Long masterPriceId, String priceAmount, String priceWinner, String priceName) {
        this.melvoRiaId = melvoRiaId;
        this.masterPriceId = masterPriceId;
        this.priceAmount = priceAmount;
        this.priceWinner = priceWinner;
        this.priceName = priceName;
    }

    public Long getMasterPriceId() {
        return masterPriceId;
    }

    public void setMasterPriceId(Long masterPriceId) {
        this.masterPriceId = masterPriceId;
    }

    public String getPriceAmount() {
        return priceAmount;
    }

    public void setPriceAmount(String priceAmount) {
        this.priceAmount = priceAmount;
    }

    public String getPriceWinner() {
        return priceWinner;
    }

    public void setPriceWinner(String priceWinner) {
        this.priceWinner = priceWinner;
    }

    public String getPriceName() {
        return priceName;
    }

    public void setPriceName(String priceName) {
        this.priceName = priceName;
    }

    public Long getMelvoRiaId() {
        return melvoRiaId;
    }

    public void setMelvoRiaId(Long melvoRiaId) {
        this.melvoRiaId = melvoRiaId;
    }
}
