package com.melvoria.common.db;

/**
 * Database helper class to manage all the activity queries
 */
@SuppressWarnings("CanBeFinal")
public class DataBaseHelper {

    /**
     * The interface Game queries.
     */
    public interface gameQueries {


        /**
         * Where clause with one placeholder; pass the game id as the only argument.
         */
        String HOUSIE_GAME_ID = "HOUSIE_GAME_ID = ?";
    }
}
