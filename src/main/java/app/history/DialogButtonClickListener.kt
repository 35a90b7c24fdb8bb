/*
 * Handles a TTS language dialog button, where action 0 confirms and any other action cancels. Both
 * paths dismiss the dialog first. Confirm compares the checked choice with the stored setting and
 * passes the new language, or null, to the dialog's listener.
 */
package app.history

import android.view.View
import android.widget.RadioButton
import com.veltebex.readbook.data.TtsLanguage
import com.veltebex.readbook.mgr.setting.TtsSettingMgr

internal class DialogButtonClickListener(private val dialog: TtsLanguageDialog, private val action: Int) : (View) -> Unit {
    override fun invoke(v: View) {
        when (action) {
            0 -> {
                dialog.dismissDialog(false, false)

                val selected: TtsLanguage
                val selectedLanguage = TtsLanguage.valueOf(TtsSettingMgr.data.ttsLanguage)
                // Each radio button's tag carries its TtsLanguage, so the checked button's tag is
                // the chosen value.
                dialog.binding.langRadioGroup.findViewById<RadioButton>(dialog.binding.langRadioGroup.checkedRadioButtonId).tag.let {
                    selected = it as TtsLanguage
                    // Report null when the choice did not change.
                    if (selectedLanguage != selected) {
                        dialog.listener?.invoke(dialog, selected)
                    } else {
                        dialog.listener?.invoke(dialog, null)
                    }
                }
            }

            else -> {
                dialog.dismissDialog(false, false)
                // On cancel, the cancel listener gets the dialog, and the language listener is not
                // called.
                dialog.cancelListener?.invoke(dialog)
            }
        }
    }
}
