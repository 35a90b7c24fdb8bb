package com.veltebex.readbook.tts

import android.os.Bundle
import android.speech.tts.TextToSpeech
import android.widget.RadioButton
import app.history.TtsLanguageDialog
import com.veltebex.readbook.R
import com.veltebex.readbook.data.TtsLanguage
import com.veltebex.readbook.mgr.setting.TtsSettingMgr
import com.veltebex.readbook.tts.ReadAloudHost.looper
import com.veltebex.readbook.tts.ReadAloudHost.openBook
import com.veltebex.readbook.tts.ReadAloudHost.startReading
import com.veltebex.readbook.tts.ReadAloudHost.tap
import com.veltebex.readbook.ui.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowTextToSpeech
import org.robolectric.shadows.ShadowToast
import org.robolectric.util.ReflectionHelpers
import java.util.Locale

// Its own class (one JVM): the settings are kept by a process-wide singleton.
@RunWith(RobolectricTestRunner::class)
class ReadAloudSettingsTest {

    /** The speech rate the engine will use, in percent. */
    private fun rate(tts: TextToSpeech) = ReflectionHelpers.getField<Bundle>(tts, "mParams").getInt(TextToSpeech.Engine.KEY_PARAM_RATE)

    private fun chooseLanguage(activity: MainActivity, language: TtsLanguage) {
        tap(activity.binding.layoutTts.binding.tvLanguage)
        looper.idle()
        val dialog = activity.supportFragmentManager.fragments.filterIsInstance<TtsLanguageDialog>().single()
        val group = dialog.binding.langRadioGroup
        (0 until group.childCount).map { group.getChildAt(it) as RadioButton }.single { it.tag == language }.isChecked = true
        tap(dialog.binding.btnOk)
        looper.idle()
    }

    @Test
    fun speedAndLanguageAreSavedAndApplied() {
        ReadAloudHost.freshProcess()
        ShadowTextToSpeech.addLanguageAvailability(Locale.KOREA)
        val activity = openBook()
        val engine = startReading(activity)
        val tts = ShadowTextToSpeech.getLastTextToSpeechInstance()

        // Speed: the spinner's "1.5x".
        activity.binding.layoutTts.binding.spinnerSpeed.setSelection(4)
        looper.idle()
        assertEquals(1.5f, TtsSettingMgr.data.ttsSpeed)
        assertEquals(150, rate(tts))

        // Language: Korean is chosen in the dialog and set on the engine.
        chooseLanguage(activity, TtsLanguage.KOREAN)
        assertEquals(Locale.KOREA, engine.currentLanguage)
        assertEquals("KOREAN", TtsSettingMgr.data.ttsLanguage)

        // A language the engine lacks is refused with the app's message and not saved.
        chooseLanguage(activity, TtsLanguage.JAPANESE)
        assertEquals(activity.getString(R.string.strTtsNotSupportLanguageError), ShadowToast.getTextOfLatestToast())
        val saved = activity.getSharedPreferences("NAME_TTS_SETTING", 0).getString("KEY_TTS_SETTING", "")!!
        assertTrue(saved, saved.contains("\"ttsSpeed\":1.5") && saved.contains("\"ttsLanguage\":\"KOREAN\""))

        // The next start applies the saved speed and language.
        activity.closeTts()
        val next = startReading(activity)
        assertEquals(Locale.KOREA, next.currentLanguage)
        assertEquals(150, rate(ShadowTextToSpeech.getLastTextToSpeechInstance()))
    }
}
