/*
 * Handles clicks on the page navigator's buttons, with the constructor's type code choosing the
 * action: 0 returns to the page on top of the navigator's history, 1 opens the search bar, 2
 * starts text to speech, 3 and 4 step back ten pages or one, 5 steps forward one, and any other
 * code steps forward ten. Each page move sets the seek bar's zero-based progress, shows progress
 * plus one in tvCurrent and reports the move through sendMoveEvent. Every relative move clears the
 * history and disables back navigation, so back only revisits entries pushed since the last
 * relative move.
 */
package com.veltebex.readbook.widget

import android.view.View
import android.widget.SeekBar
import android.widget.TextView
import androidx.core.view.isVisible
import callback.MainCallback as MainListener
import app.services.AnalyticsLogger
import app.tts.TtsReader
import com.veltebex.readbook.core.CustomTextView
import com.veltebex.readbook.data.MoveEvent
import com.veltebex.readbook.ui.main.MainActivity
import com.veltebex.readbook.databinding.ActivityMainBinding
import com.veltebex.readbook.databinding.ViewPageNavigatorBinding

/**
 * type picks the action in onClick; the listener keeps no state of its own, so every move acts on
 * the navigator's seek bar and history.
 */
class PageNavigatorClickListener(val navigator: PageNavigatorView, val type: Int): View.OnClickListener {
    override fun onClick(view: View?) {
        when (type) {
            // back to the last page in the history
            0 -> {
                // With nothing to go back to, the click returns here and leaves the seek bar and
                // history untouched.
                if (navigator.history.isEmpty()) return
                // The entry is removed even when it falls outside the seek bar's range below, so a
                // stale position is dropped rather than tried again.
                val pos = navigator.history.pop() as Int
                val seekBar = navigator.binding.seekbar as SeekBar
                if ((pos in 0..seekBar.max)) {
                    seekBar.progress = pos
                    (navigator.binding.tvCurrent as TextView).text = (pos + 1).toString()
                    // PAGE carries the one-based page number, e.g. position 41 is sent as page 42,
                    // while the relative moves below send 0.
                    navigator.sendMoveEvent(MoveEvent.PAGE, pos + 1)
                }
                // Once the last entry is used the back control is disabled until something is
                // pushed again.
                if (navigator.history.isEmpty()) {
                    navigator.setNavigationEnabled(false)
                }
            }

            // search
            1 -> {
                AnalyticsLogger.logClickFeature("CL_NAVI_SEARCH")
                // The context must be a MainActivity; any other context fails this cast with a
                // ClassCastException.
                val activity = (navigator.context as MainListener) as MainActivity
                activity.showSearchBar()
            }

            // text to speech
            2 -> {
                AnalyticsLogger.logClickFeature("CL_NAVI_TTS")
                val activity = (navigator.context as MainListener) as MainActivity
                // if search-bar is visible, close it
                if ((activity.binding.layoutSearchBar as SearchBar).isVisible) activity.closeSearchBar()
                activity.hideControlRegions()

                val readerView = activity.binding.textView as CustomTextView
                readerView.textTool?.let{
                    // The first press creates the reader with onTtsInit as its ready callback;
                    // later presses restart the existing one.
                    if (it.ttsReader == null) {
                        it.ttsReader = TtsReader(it, it::onTtsInit)
                    }
                    else {
                        it.restart()
                    }
                }
                // Redraw the reader so it shows the state of the reader that was just created or
                // restarted.
                readerView.invalidate()

                val ttsView = activity.binding.layoutTts as TtsView
                // 1: playing
                ttsView.setPlayState(1)
                ttsView.loadSpeedOptions()
                ttsView.isVisible = true

                // The activity keeps its own flag for TTS visibility, so it is set here alongside
                // the view's isVisible.
                activity.isTtsVisible = true
            }

            // ten pages back
            3 -> {
                AnalyticsLogger.logClickFeature("CL_NAVI_PREV10")
                with(navigator.binding) {
                    val seekBar = seekbar as SeekBar
                    if (seekBar.progress != 0) {
                        // SeekBar clamps progress to its range, so from progress 5 this lands on 0
                        // and the label shows 1; the != 0 check stops the move only on the first
                        // page.
                        seekBar.progress -= 10
                        (tvCurrent as TextView).text = (seekBar.progress + 1).toString()
                        navigator.sendMoveEvent(MoveEvent.PREV10, 0)
                        // Clearing the history here means back cannot return to pages visited
                        // before this move.
                        navigator.history.clear()
                        navigator.setNavigationEnabled(false)
                    }
                }
            }

            // one page back
            4 -> {
                    AnalyticsLogger.logClickFeature("CL_NAVI_PREV")
                    with(navigator.binding) {
                        val seekBar = seekbar as SeekBar
                        if (seekBar.progress != 0) {
                            seekBar.progress -= 1
                            (tvCurrent as TextView).text = (seekBar.progress + 1).toString()
                            navigator.sendMoveEvent(MoveEvent.PREV,0)
                            navigator.history.clear()
                            navigator.setNavigationEnabled(false)
                        }
                    }
            }

            // one page forward
            5 -> {
                AnalyticsLogger.logClickFeature("CL_NAVI_NEXT")
                with(navigator.binding) {
                    val seekBar = seekbar as SeekBar
                    if (seekBar.progress != seekBar.max) {
                        seekBar.progress += 1
                        (tvCurrent as TextView).text = (seekBar.progress + 1).toString()
                        navigator.sendMoveEvent(MoveEvent.NEXT, 0)
                        navigator.history.clear()
                        navigator.setNavigationEnabled(false)
                    }
                }
            }

            // ten pages forward
            else -> {
                // Any type outside 0 to 5 lands here; with max 100 and progress 95, += 10 is
                // clamped to 100 and the label shows 101.
                AnalyticsLogger.logClickFeature("CL_NAVI_NEXT10")
                with(navigator.binding) {
                    val seekBar = seekbar as SeekBar
                    if (seekBar.progress != seekBar.max) {
                        seekBar.progress += 10
                        (tvCurrent as TextView).text = (seekBar.progress + 1).toString()
                        navigator.sendMoveEvent(MoveEvent.NEXT10, 0)
                        navigator.history.clear()
                        navigator.setNavigationEnabled(false)
                    }
                }
            }
        }
    }
}
