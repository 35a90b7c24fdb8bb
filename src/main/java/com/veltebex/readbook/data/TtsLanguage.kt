package com.veltebex.readbook.data

import com.veltebex.readbook.R
import java.util.Locale

/**
 * Languages the reader can read aloud in; the setting stores the constant's name. SYSTEM follows
 * the device's language.
 */
enum class TtsLanguage(private val languageTag: String?, val descResId: Int) {
    SYSTEM(null, R.string.ttsLanguageSystem),
    KOREAN("ko-KR", R.string.ttsLanguageKorean),
    ENGLISH("en-US", R.string.ttsLanguageEnglish),
    JAPANESE("ja-JP", R.string.ttsLanguageJapanese),
    CHINESE("zh-CN", R.string.ttsLanguageChinese);

    val locale: Locale
        get() = if (languageTag == null) Locale.getDefault() else Locale.forLanguageTag(languageTag)
}
