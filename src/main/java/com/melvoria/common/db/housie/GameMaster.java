package com.melvoria.common.db.housie;

import com.orm.SugarRecord;

/**
 * The type GameMaster
 */
public class GameMaster extends SugarRecord {

    /**
     * Stored as a column. The row id is what MelvoRia.gameMasterId holds.
     */
    String masterGameName;

    /**
     * Instantiates a new GameMaster.
     */
    public GameMaster() {
    }

    /**
     * Instantiates a new GameMaster.
     *
     * @param masterGameName  the game masterGameName
     */
    public GameMaster(String masterGameName) {
        this.masterGameName = masterGameName;
    }


    public String getMasterGameName() {
        return masterGameName;
    }

    public void setMasterGameName(String masterGameName) {
        this.masterGameName = masterGameName;
    }
}
