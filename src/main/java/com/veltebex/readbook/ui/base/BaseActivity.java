/*
 * Base for the app's screens. It writes a debug log line naming the concrete subclass when an
 * activity is created and when it is destroyed, and it reports a screen view under that same
 * simple class name on every resume.
 */
package com.veltebex.readbook.ui.base;

import android.os.Bundle;

import app.services.AnalyticsLogger;
import app.util.AppLogger;

import androidx.appcompat.app.AppCompatActivity;

public class BaseActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        AppLogger.logDebug("[" + this.getClass().getSimpleName() + "] activity created");
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        AppLogger.logDebug("..destroy [" + this.getClass().getSimpleName() + "] activity");
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        AnalyticsLogger.logScreenView(this.getClass().getSimpleName());
    }
}
