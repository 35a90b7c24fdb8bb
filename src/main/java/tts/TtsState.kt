package tts

import android.content.Context
import android.media.AudioAttributes
import android.media.AudioFocusRequest
import android.media.AudioManager
import android.os.Build
import android.os.Handler
import android.os.Message
import app.services.AudioFocusListener
import app.util.AppLogger
import com.veltebex.readbook.data.Const

/**
 * The read-aloud's audio focus ("AudioFocusMgr" in the log). SpeakTask asks for the focus once per
 * process; AudioFocusListener reports a loss (message 103, pause) and a regain (104, resume) to
 * mainHandler.
 */
object TtsState {
    /** True after the focus was lost, until the engine starts again. */
    @JvmField var focusPaused = false
    @JvmField var focusRequested = false
    /** The reader's main handler; it gets messages 103 and 104. */
    @JvmField var mainHandler: Handler? = null

    /** Focus lost (1 for good, 2 for a while, 3 any other loss): pauses the reading with message 103. */
    @JvmStatic
    fun onFocusLost(code: Int) {
        AppLogger.logDebug("afm-log : AudioFocusMgr.stopSelf:$code")
        focusPaused = true
        val handler = mainHandler
        handler?.sendMessage(Message.obtain(handler, Const.MSG_TTS_PAUSE_BY_AUDIO_INTERRUPT))
    }

    /** Asks for the focus once more after delayMillis, when the request failed or was delayed (API 26+). */
    @JvmStatic
    fun scheduleFocusRetry(delayMillis: Int) {
        mainHandler?.postDelayed({
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val am = AppLogger.getAppContext().getSystemService(Context.AUDIO_SERVICE) as AudioManager
                val request = AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN)
                    .setAudioAttributes(AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_MEDIA)
                        .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH).build())
                    .setOnAudioFocusChangeListener(AudioFocusListener(0))
                    .build()
                AppLogger.logDebug("afm-log : requestAudioFocus.retry:" + am.requestAudioFocus(request))
            }
        }, delayMillis.toLong())
    }
}
