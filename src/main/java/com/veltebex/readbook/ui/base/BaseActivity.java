package com.veltebex.readbook.ui.base;

import android.os.Bundle;

import app.ads.DevMode;
import app.services.AnalyticsLogger;
import app.util.AppLogger;

import f.r_2;

import gd.f_2;

/**
 * Logs creation and destruction by simple class name and reports every resume as a screen view, so
 * each subclass gets both just by extending this.
 */
public class BaseActivity extends r_2 {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        boolean devMode = DevMode.isDevMode;
        AppLogger.logDebug("[" + this.getClass().getSimpleName() + "] activity created");
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        boolean devMode = DevMode.isDevMode;
        AppLogger.logDebug("..destroy [" + this.getClass().getSimpleName() + "] activity");
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        f_2 instance = AnalyticsLogger.instance;
        // Runs on every resume, including returns from other screens, so one visit can log several
        // views.
        AnalyticsLogger.logScreenView(this.getClass().getSimpleName());
    }
}
