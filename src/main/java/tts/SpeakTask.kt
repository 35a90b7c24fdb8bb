/*
 * Finishes text-to-speech setup once the engine reports its init status, running as a Runnable.
 * For a reader task it checks the status, sets speech audio attributes, updates the shared
 * TtsState fields (paused flag, main handler, one-time focus flag) and requests audio focus at
 * most once. It then attaches a progress listener, applies the saved speech rate and language, and
 * reports success or failure through the reader's onInit callback.
 */
package tts

import android.content.Context
import android.media.AudioAttributes
import android.media.AudioFocusRequest
import android.media.AudioManager
import android.os.Build
import android.speech.tts.TextToSpeech
import android.view.View


import com.veltebex.readbook.R
import com.veltebex.readbook.data.TtsLanguage
import com.veltebex.readbook.mgr.setting.TtsSettingMgr
import app.services.AnalyticsLogger
import app.services.AudioFocusListener
import app.services.TopicsHolder
import app.tts.TtsProgressListener
import app.tts.TtsReader
import common.UiUtils
import app.util.AppLogger

class SpeakTask: Runnable {
  /**
   * Selects the branch in run: 0 and 1 do nothing, and any other value casts target to TtsReader.
   */
  @JvmField val kind:   Int
  @JvmField val value:  Int
  @JvmField val target: Any

  constructor(target: Any, value: Int, kind: Int) {
    this.kind   = kind
    this.target = target
    this.value  = value
  }

  /**
   * The reader form: kind is fixed at 2 and value carries the engine's init status.
   */
  constructor(initStatus: Int, reader: TtsReader) {
    this.kind    = 0x02
    this.value   = initStatus
    this.target  = reader
  }

  override fun run() {
    // Kinds 0 and 1 were library code merged in and do nothing here; any other kind is a
    // TtsReader.
    when (kind) {
      0x00 -> {
      }
      0x01 -> {
      }
      else -> {
        // value is the text-to-speech init status; -1 means it failed
        val reader = target as TtsReader
        val onInit = reader.onInit
        if (value != -1) {
          // Requires API 22 or higher, so API 21 itself keeps the engine's default attributes.
          if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            val attrs = AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_MEDIA)
                .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH)
                .build()
            reader.ttsAudio.setAudioAttributes(attrs)
          }
          TtsState.focusPaused = false
          val mainHandler = reader.textTool.mainHandler
          // The focus messages go to the screen that reads now, also after it was created again.
          TtsState.mainHandler = mainHandler
          // audio focus is requested only once
          if (!TtsState.focusRequested) {
            // The flag is set before the request is made, so a failed or delayed result does not
            // trigger another request here; retries go through scheduleFocusRetry.
            TtsState.focusRequested = true
            val am = AppLogger.getAppContext().getSystemService(Context.AUDIO_SERVICE) as AudioManager
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
              val builder = AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN)
              val audioAttributes = AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_MEDIA).setContentType(
                  AudioAttributes.CONTENT_TYPE_SPEECH).build()
              builder.setAudioAttributes(audioAttributes)
              builder.setOnAudioFocusChangeListener(AudioFocusListener(0))
              val request = builder.build()
              val result = am.requestAudioFocus(request)
              when (result) {
                AudioManager.AUDIOFOCUS_REQUEST_FAILED -> {
                  // A failed request retries after 3300 ms and a delayed one after 200 ms.
                  TtsState.scheduleFocusRetry(3300)
                }
                AudioManager.AUDIOFOCUS_REQUEST_GRANTED -> {
                  AppLogger.logDebug("afm-log : requestAudioFocus.speak1")
                }
                AudioManager.AUDIOFOCUS_REQUEST_DELAYED -> {
                  TtsState.scheduleFocusRetry(200)
                }
              }
            } else {
              // Before Android O this uses the older stream-based call with transient, may-duck
              // gain, and a result other than granted is not retried.
              val result = am.requestAudioFocus(AudioFocusListener(1), AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT_MAY_DUCK)
              if (result == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
                AppLogger.logDebug("afm-log : speak2")
              }
            }
          }
          // The listener and speech rate are applied on every successful init, unlike the one-time
          // focus request.
          reader.ttsAudio.setOnUtteranceProgressListener(TtsProgressListener(reader))
          reader.ttsAudio.setSpeechRate(TtsSettingMgr.data.ttsSpeed)
          // valueOf throws IllegalArgumentException if the stored name matches no TtsLanguage
          // constant.
          val curLang = TtsLanguage.valueOf(TtsSettingMgr.data.ttsLanguage)
          val rc: Int
          val locale = curLang.locale
          rc = reader.ttsAudio.setLanguage(locale)
          AnalyticsLogger.logEvent("EV_TTS", "locale", locale.toString())
          // Missing data or an unsupported language is logged as not supported and reports false;
          // any other result reports true.
          if (rc == TextToSpeech.LANG_MISSING_DATA || rc == TextToSpeech.LANG_NOT_SUPPORTED) {
            UiUtils.showToastResId(R.string.strTtsNotSupportLanguageError)
            TopicsHolder.getCrashlytics().log("TTS language not supported: " + locale.toString())
            onInit(false)
          } else {
            TopicsHolder.getCrashlytics().log("TTS language set: " + locale.toString())
            onInit(true)
          }
        } else {
          // On an init status of -1, only the generic error toast is shown and false is reported;
          // attributes, focus and TtsState are left untouched.
          UiUtils.showToastResId(R.string.strTtsNotSupportError)
          onInit(false)
        }
      }
    }
  }
}
