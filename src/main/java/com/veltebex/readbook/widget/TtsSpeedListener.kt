/*
 * Reacts to the TTS speed spinner by saving the chosen rate in TtsSettingMgr and applying it to
 * the reader, replaying the current piece if speech is under way.
 */
package com.veltebex.readbook.widget

import android.view.View
import android.widget.AdapterView
import callback.MainCallback as MainListener
import com.veltebex.readbook.core.CustomTextView
import com.veltebex.readbook.mgr.setting.TtsSettingMgr
import com.veltebex.readbook.ui.main.MainActivity

class TtsSpeedListener(
    val speeds: MutableList<String>,
    val ttsView: TtsView,
) : AdapterView.OnItemSelectedListener {

    override fun onItemSelected(
        parent: AdapterView<*>?,
        view: View?,
        position: Int,
        id: Long,
    ) {
        // position indexes speeds, so the list must follow the adapter's order; a label like
        // "1.5x" becomes 1.5f, and a label that is not a number once x is removed throws
        // NumberFormatException.
        val speed = speeds[position].replace("x", "").toFloat()
        // Selecting the speed already stored does nothing, so playback is not restarted.
        if (speed != TtsSettingMgr.data.ttsSpeed) {
            TtsSettingMgr.data.ttsSpeed = speed

            val activity = (ttsView.context as MainListener) as MainActivity
            val ttsReader = (activity.binding.textView as CustomTextView).textTool?.ttsReader
            ttsReader?.ttsAudio?.let { tts ->
                if (tts.isSpeaking) {
                    tts.stop()
                    tts.setSpeechRate(speed)
                    ttsReader.speakCurrentPiece()
                }
                else {
                    tts.setSpeechRate(speed)
                }
            }
        }
    }

    /**
     * With no selection the stored speed stays as it is.
     */
    override fun onNothingSelected(parent: AdapterView<*>?) {}
}
