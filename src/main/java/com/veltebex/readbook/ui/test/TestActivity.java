/*
 * A minimal screen. It inflates test_activity, logs the restored state bundle (null on a first
 * launch), and attaches a single-click listener to btn1. Its finish, onResume and onPause
 * overrides only call the superclass.
 */
package com.veltebex.readbook.ui.test;

import kotlin.jvm.internal.Intrinsics;

import android.os.Bundle;
import android.view.View;

import app.util.AppLogger;

import common.SingleClickKt;
import com.veltebex.readbook.R;
import com.veltebex.readbook.ui.base.BaseActivity;

public final class TestActivity extends BaseActivity {
    @Override
    public final void finish() {
        super.finish();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.test_activity);
        AppLogger.logDebug("TestActivity.onCreate Bundle: " + savedInstanceState);

        final View btn1 = findViewById(R.id.btn1);
        // findViewById returns null if the layout has no btn1. This check then throws before any
        // listener is set.
        Intrinsics.checkNotNullExpressionValue(btn1, "findViewById<Button>(R.id.btn1)");
        SingleClickKt.setOnSingleClickListener(btn1, v -> kotlin.Unit.INSTANCE);
    }

    @Override
    public final void onResume() {
        super.onResume();
    }

    @Override
    public final void onPause() {
        super.onPause();
    }

}
