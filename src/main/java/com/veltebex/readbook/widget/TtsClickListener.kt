/*
 * Routes clicks on the TTS panel to the main activity or the reader according to kind, and keeps
 * the panel's play state in step with the reader. The actions are close, toggle play and pause,
 * skip to the next piece, or open the language dialog, whose result goes to TtsCallback.
 */
package com.veltebex.readbook.widget

import android.view.View
import androidx.fragment.app.FragmentActivity
import callback.MainCallback as MainListener
import app.history.TtsLanguageDialog
import com.veltebex.readbook.core.CustomTextView
import com.veltebex.readbook.ui.main.MainActivity

/**
 * kind is a mode code: 0 close, 1 play/pause, 2 skip to the next piece, anything else language
 * choice.
 */
class TtsClickListener(
    val ttsView: TtsView,
    val kind: Int,
) : (View) -> Unit {

    /**
     * Lets the listener be passed wherever a (View) -> Unit click handler is expected.
     */
    override operator fun invoke(view: View) = onViewClicked(view)

    fun onViewClicked(view: View) {
        when (kind) {
            // close
            0 -> {
                val activity = (ttsView.context as MainListener) as MainActivity
                activity.closeTts()
            }
            // play / pause
            1 -> {
                val activity = (ttsView.context as MainListener) as MainActivity
                // Any play state other than 1 or 2 makes this click do nothing.
                when(ttsView.playState) {
                    // playing
                    1 -> {
                        activity.pauseTts()
                        ttsView.setPlayState(2)
                    }
                    // paused
                    2 -> {
                        activity.resumeTts()
                        ttsView.setPlayState(1)
                    }
                    else -> {} // do nothing
                }
            }
            // continue after the current piece
            2 -> {
                // The state is set to playing even when there is no reader or current piece to
                // move on from.
                ttsView.setPlayState(1)
                val activity = (ttsView.context as MainListener) as MainActivity
                (activity.binding.textView as CustomTextView).textTool?.ttsReader?.let {
                    // The search starts one character past the current piece, e.g. a piece ending
                    // at index 120 leads to a search from 121.
                    it.currentPiece?.let { piece -> it.searchPiece(piece.lastCharIdx + 1) }
                }
            }
            // choose the language
            else -> {
                // Showing the dialog needs a FragmentActivity context, not a MainActivity.
                val activity = ttsView.context as FragmentActivity
                val langDialog = TtsLanguageDialog()
                langDialog.listener = TtsCallback(ttsView)
                langDialog.show(activity)
            }
        }
    }
}
