/*
 * Drives the reader's read-aloud with Robolectric's TextToSpeech shadow. Each test opens a book
 * and starts reading through ReadAloudHost. It then decides when the engine's queued "done"
 * callbacks run by idling the main looper or stepping it one task at a time. The tests check the
 * order of spoken pieces, the bar's playState (1 while playing, 2 when paused or ended), pause,
 * resume and next, the view following the reading onto later pages, audio focus changes and a
 * failed engine start.
 */
package com.veltebex.readbook.tts

import android.media.AudioManager
import android.speech.tts.TextToSpeech
import android.view.View
import com.veltebex.readbook.R
import com.veltebex.readbook.tts.ReadAloudHost.PIECES
import com.veltebex.readbook.tts.ReadAloudHost.TEXT
import com.veltebex.readbook.tts.ReadAloudHost.looper
import com.veltebex.readbook.tts.ReadAloudHost.openBook
import com.veltebex.readbook.tts.ReadAloudHost.startReading
import com.veltebex.readbook.tts.ReadAloudHost.tap
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class ReadAloudTest {

    /**
     * TtsState.focusRequested is process-wide, so it is reset before each test, together with the
     * engine's language availability.
     */
    @Before
    fun freshProcess() = ReadAloudHost.freshProcess()

    @Test
    fun readingStartsAtTheFirstSentenceGoesOnPieceByPieceAndStopsAtTheEnd() {
        val activity = openBook()
        val engine = startReading(activity)
        // The reader exists only once reading has started.
        val reader = activity.binding.textView.textTool!!.ttsReader!!
        assertTrue(activity.isTtsVisible)
        assertEquals(View.VISIBLE, activity.binding.layoutTts.visibility)
        assertEquals(listOf(PIECES[0]), engine.spokenTextList)
        // The first piece begins the text, so its index here is 0.
        assertEquals(TEXT.indexOf(PIECES[0]), reader.currentPiece!!.firstCharIdx)
        assertEquals(1, activity.binding.layoutTts.playState)

        // The engine reports each piece done: the next one is read; after the last, reading stops.
        looper.idle()
        // Each "done" leads to the next speak, so one idle runs through all three pieces in order.
        assertEquals(PIECES, engine.spokenTextList)
        assertNull(reader.currentPiece)
        assertEquals(2, activity.binding.layoutTts.playState)
        // The short text fits on a single page.
        assertEquals("1 / 1", activity.binding.layoutTts.binding.tvPage.text.toString())

        // Back closes the bar and shuts the engine down.
        activity.onBackPressed()
        assertTrue(engine.isShutdown)
        assertFalse(activity.isTtsVisible)
        assertNull(activity.binding.textView.textTool!!.ttsReader)
    }

    @Test
    fun playPausePausesAndResumesTheCurrentSentence() {
        val activity = openBook()
        val engine = startReading(activity)
        val playPause = activity.binding.layoutTts.binding.ivPlayPause

        // tap does not run the looper, so piece 0's "done" stays queued. Pausing therefore finds
        // the engine still speaking that piece.
        tap(playPause)
        assertTrue(engine.isStopped)
        assertEquals(2, activity.binding.layoutTts.playState)

        tap(playPause)
        assertFalse(engine.isStopped)
        // Resuming speaks the paused piece again from its start, so PIECES[0] appears twice.
        assertEquals(listOf(PIECES[0], PIECES[0]), engine.spokenTextList)
        assertEquals(1, activity.binding.layoutTts.playState)

        // Next skips to the following sentence.
        tap(activity.binding.layoutTts.binding.ivNext)
        assertEquals(PIECES[1], engine.lastSpokenText)

        // Leaving the screen shuts the engine down.
        ReadAloudHost.screen.pause().stop().destroy()
        assertTrue(engine.isShutdown)
    }

    @Test
    fun theViewFollowsThePieceBeingReadOntoTheNextPages() {
        // 200 one-line sentences span several pages, and each line becomes its own piece.
        val lines = (1..200).map { "Line $it." }
        val activity = openBook(lines.joinToString("\n"))
        val view = activity.binding.textView
        val tool = view.textTool!!
        val engine = startReading(activity)
        looper.idle()
        assertEquals(lines, engine.spokenTextList)
        val top = view.positiveScrollY / tool.lineHeight
        val lastLine = tool.getLineOfPosition(tool.sourceText.lastIndexOf("Line 200."))
        assertTrue("top line $top", lastLine in top until top + tool.linesPerPage)
        val page = view.pageInfo!!
        // A page number above 1 shows the view has moved past the first page.
        assertTrue(page.first > 1)
        assertEquals("${page.first} / ${page.second}", activity.binding.layoutTts.binding.tvPage.text.toString())
    }

    /** Runs the main looper's tasks one by one until cond holds (the engine's later "done" stays queued). */
    private fun runUntil(cond: () -> Boolean) {
        // Steps at most 20 tasks and returns as soon as cond holds. The final assert fails if it
        // never does.
        repeat(20) {
            if (cond()) return
            looper.runOneTask()
        }
        assertTrue(cond())
    }

    @Test
    fun losingAudioFocusPausesAndRegainingItResumes() {
        val activity = openBook()
        val engine = startReading(activity)
        val audio = shadowOf(activity.getSystemService(AudioManager::class.java))
        val focusListener = audio.lastAudioFocusRequest.listener

        focusListener.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS_TRANSIENT)
        // Stepping one task at a time, rather than idling, keeps piece 0's queued "done" from
        // starting the next piece, so only one piece has been spoken.
        runUntil { activity.binding.layoutTts.playState == 2 }
        assertTrue(engine.isStopped)
        assertEquals(listOf(PIECES[0]), engine.spokenTextList)

        focusListener.onAudioFocusChange(AudioManager.AUDIOFOCUS_GAIN)
        // Regaining focus resumes by speaking piece 0 again.
        runUntil { activity.binding.layoutTts.playState == 1 }
        assertFalse(engine.isStopped)
        assertEquals(listOf(PIECES[0], PIECES[0]), engine.spokenTextList)
        assertEquals(1, activity.binding.layoutTts.playState)
    }

    @Test
    fun anEngineThatFailsToStartGivesTheAppsMessage() {
        val activity = openBook()
        // ERROR is passed to onInit, so the app's message appears and nothing is spoken.
        val engine = startReading(activity, TextToSpeech.ERROR)
        assertEquals(activity.getString(R.string.strTtsNotSupportError), ShadowToast.getTextOfLatestToast())
        assertTrue(engine.spokenTextList.isEmpty())
    }
}
