/*
 * Applies a language chosen in the TTS language dialog to the active reader, and if the reader is
 * speaking, restarts speech so the change is heard at once.
 */
package com.veltebex.readbook.widget

import base.BaseDialog
import callback.MainCallback as MainListener
import com.veltebex.readbook.core.CustomTextView
import com.veltebex.readbook.data.TtsLanguage
import com.veltebex.readbook.ui.main.MainActivity

class TtsCallback(val ttsView: TtsView): (BaseDialog, TtsLanguage?) -> Unit {
    override fun invoke(dialog: BaseDialog, choice: TtsLanguage?) {
        // A null choice changes nothing.
        choice?.let {
            val activity = (ttsView.context as MainListener) as MainActivity
            (activity.binding.textView as CustomTextView).textTool?.ttsReader?.let { ttsReader ->
                ttsReader.ttsAudio.let { tts ->
                    if (tts.isSpeaking) {
                        // Speech stops before the switch so the current piece is spoken again in
                        // the new language instead of finishing in the old one.
                        tts.stop()
                        ttsReader.setLanguage(it)
                        ttsReader.speakCurrentPiece()
                    } else {
                        ttsReader.setLanguage(it)
                    }
                }
            }
        }
    }
}
