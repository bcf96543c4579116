/*
 * Starts the Sugar ORM application, then sets up Stetho with its default settings.
 */
package com.melvoria.common.application;

import com.facebook.stetho.Stetho;
import com.orm.SugarApp;

/**
 * The type Housie game.
 */
public class MelvoRia extends SugarApp {

    @Override
    public void onCreate() {
        super.onCreate();
        Stetho.initializeWithDefaults(this);
    }
}
