/*
 * Groups the string keys used for shared preferences and for Intent bundle extras.
 */
package com.melvoria.common.util.common;

/**
 * App-wide constants.
 */
public class Consts {

    public interface SharedPrefs {

        String isPriceName = "true";
        String isGameName = "false";
    }

    public interface BundleExtras {

        String OLD_GAME = "old_game";
    }
}
