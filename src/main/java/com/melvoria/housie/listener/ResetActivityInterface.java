package com.melvoria.housie.listener;

/**
 * Interface definition for a callback to be invoked when reset button clicked
 */
public interface ResetActivityInterface {
    void onClickOfReset();
}
