package com.veltebex.readbook.tts

import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.os.Looper
import android.speech.tts.TextToSpeech
import android.view.View
import com.veltebex.readbook.TestHost
import com.veltebex.readbook.ui.main.MainActivity
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSystemClock
import org.robolectric.shadows.ShadowTextToSpeech
import java.io.File
import java.time.Duration
import java.util.Locale
import tts.TtsState

/** The reader screen as the read-aloud tests drive it, with Robolectric's TextToSpeech shadow as the engine. */
object ReadAloudHost {
    const val TEXT = "First sentence here. Second one follows.\nThird and last."
    val PIECES = listOf("First sentence here.", "Second one follows.", "Third and last.")

    val looper get() = shadowOf(Looper.getMainLooper())

    /** The last reader screen opened, as the host drives its life cycle. */
    lateinit var screen: ActivityController<MainActivity>

    /** A new process: audio focus not asked for yet; the engine speaks the device's language. */
    fun freshProcess() {
        TtsState.focusRequested = false
        ShadowTextToSpeech.addLanguageAvailability(Locale.getDefault())
    }

    /** The reader screen with a book handed in by "Open with", laid out. */
    fun openBook(text: String = TEXT): MainActivity {
        val app = RuntimeEnvironment.getApplication()
        TestHost.grantStorageAccess(app)
        val book = File(Environment.getExternalStorageDirectory(), "book.txt")
        book.parentFile!!.mkdirs()
        book.writeText(text)
        val intent = Intent(app, MainActivity::class.java).putExtra("BUNDLE_ACTION_URI", Uri.fromFile(book))
        screen = Robolectric.buildActivity(MainActivity::class.java, intent).setup()
        val activity = screen.get()
        TestHost.waitUntil("the book is laid out") { activity.binding.textView.textTool != null }
        return activity
    }

    /**
     * A tap as a user makes it, past the click debounce. The looper does not run meanwhile, so the
     * shadow engine's "done" for the piece being read is not delivered yet (a real engine is still
     * speaking it).
     */
    fun tap(view: View) {
        ShadowSystemClock.advanceBy(Duration.ofMillis(500))
        assertTrue(view.performClick())
    }

    /** Taps the navigator's read-aloud icon; the engine starts and reports the init result. */
    fun startReading(activity: MainActivity, status: Int = TextToSpeech.SUCCESS): ShadowTextToSpeech {
        tap(activity.binding.layoutPageNavigator.binding.ivReadText)
        looper.idle()
        val engine = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance())
        engine.onInitListener.onInit(status)
        // Only the posted init step (SpeakTask), not the engine's "done" that follows a speak.
        looper.runOneTask()
        return engine
    }
}
