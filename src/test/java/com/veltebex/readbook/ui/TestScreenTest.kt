/*
 * Opens TestActivity and taps btn1. The tap must be handled (performClick returns true), the
 * screen must stay open and no other activity may be started.
 */
package com.veltebex.readbook.ui

import android.os.Looper
import android.widget.Button
import com.veltebex.readbook.R
import com.veltebex.readbook.ui.test.TestActivity
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class TestScreenTest {

    @Test
    fun theTestScreenOpensWithItsButton() {
        val screen = Robolectric.buildActivity(TestActivity::class.java).setup().get()
        val button = screen.findViewById<Button>(R.id.btn1)
        // Advances the clock 500 ms before the tap, the same step ReadAloudHost takes to get past
        // the click debounce.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        assertTrue(button.performClick())
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(screen.isFinishing)
        assertNull(shadowOf(screen).nextStartedActivity)
    }
}
