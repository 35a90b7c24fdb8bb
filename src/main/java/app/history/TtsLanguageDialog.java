/*
 * Dialog that lets the user pick the text-to-speech language from every TtsLanguage constant.
 * onCreateView inflates the layout, looks up each required child view and stores them in binding.
 * onViewCreated then adds one RadioButton per language, checks the one stored in TtsSettingMgr and
 * attaches the OK and Cancel handlers. binding must be set by onCreateView before onViewCreated
 * runs, or each access throws the uninitialized property exception.
 */
package app.history;

import kotlin.jvm.internal.Intrinsics;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.veltebex.readbook.databinding.DialogTtsSelectLanguageBinding;
import base.BaseDialog;
import app.services.AnalyticsLogger;

import common.SingleClickKt;
import com.veltebex.readbook.R;
import com.veltebex.readbook.data.TtsLanguage;
import com.veltebex.readbook.mgr.setting.TtsSettingMgr;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.viewbinding.ViewBindings;

public final class TtsLanguageDialog extends BaseDialog {

    public Function2<BaseDialog, TtsLanguage, Unit> listener;

    public DialogTtsSelectLanguageBinding binding;

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        AnalyticsLogger.logScreenView(TtsLanguageDialog.class.getSimpleName());
        TtsSettingMgr ttsSettingMgr = TtsSettingMgr.INSTANCE;
        // TtsLanguage.valueOf throws IllegalArgumentException unless the stored string is exactly
        // a constant name, so the saved setting must hold an enum name.
        TtsLanguage selectedLanguage = TtsLanguage.valueOf(ttsSettingMgr.getData().getTtsLanguage());
        for(TtsLanguage ttsLanguage : TtsLanguage.values()){
            RadioButton radioButton = new RadioButton(getContext());
            // -2 is LayoutParams.WRAP_CONTENT for both width and height, so each button sizes to
            // its own text.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-2, -2);
            radioButton.setTextColor(androidx.core.content.ContextCompat.getColor(requireContext(), R.color.dialogTextColor));
            // Unit 2 is TypedValue.COMPLEX_UNIT_SP, so the 13 scales with the user's font size
            // setting.
            radioButton.setTextSize(2, 13.0f);
            radioButton.setButtonTintList(ColorStateList.valueOf(Color.parseColor("#666666")));
            radioButton.setText(ttsLanguage.getDescResId());
            // The enum constant itself is stored as the tag, so the language can be recovered from
            // a button alone, without relying on its view id.
            radioButton.setTag(ttsLanguage);
            radioButton.setLayoutParams(layoutParams);
            DialogTtsSelectLanguageBinding dialogBinding = this.binding;
            if (dialogBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            dialogBinding.langRadioGroup.addView(radioButton);
            // Exactly one button ends up checked, because valueOf returned one of the constants
            // being looped over. Checking after addView lets the RadioGroup see the change and
            // track that button as its checked child.
            if (ttsLanguage == selectedLanguage) {
                radioButton.setChecked(true);
            }
        }
        DialogTtsSelectLanguageBinding dialogBinding2 = this.binding;
        if (dialogBinding2 != null) {
            Button btnOk = dialogBinding2.btnOk;
            Intrinsics.checkNotNullExpressionValue(btnOk, "binding.btnOk");
            // OK and Cancel share DialogButtonClickListener, told apart by 0 and 1. Both use the
            // single-click wrapper.
            SingleClickKt.setOnSingleClickListener(btnOk, new DialogButtonClickListener(this, 0));
            DialogTtsSelectLanguageBinding dialogBinding3 = this.binding;
            if (dialogBinding3 != null) {
                Button btnCancel = dialogBinding3.btnCancel;
                Intrinsics.checkNotNullExpressionValue(btnCancel, "binding.btnCancel");
                SingleClickKt.setOnSingleClickListener(btnCancel, new DialogButtonClickListener(this, 1));
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Both trailing throws handle a null binding; a normal run returns right after the Cancel
        // setup.
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    /**
     * attachToRoot false makes inflate return the layout's own root instead of viewGroup. That
     * root is what this method returns after casting it to LinearLayout.
     */
    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        View view = layoutInflater.inflate(R.layout.dialog_tts_select_language, viewGroup, false);
        // missingId tracks the id being looked up, so the exception names the first missing view.
        int missingId = R.id.btnCancel;
        Button btnCancel = (Button) ViewBindings.findChildViewById(view, R.id.btnCancel);
        if (btnCancel != null) {
            missingId = R.id.btnOk;
            Button btnOk = (Button) ViewBindings.findChildViewById(view, R.id.btnOk);
            if (btnOk != null) {
                missingId = R.id.langRadioGroup;
                RadioGroup langRadioGroup = (RadioGroup) ViewBindings.findChildViewById(view, R.id.langRadioGroup);
                if (langRadioGroup != null) {
                    missingId = R.id.layoutTitle;
                    RelativeLayout layoutTitle = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.layoutTitle);
                    if (layoutTitle != null) {
                        missingId = R.id.tvTitle;
                        TextView tvTitle = (TextView) ViewBindings.findChildViewById(view, R.id.tvTitle);
                        if (tvTitle != null) {
                            // The root is cast to LinearLayout, so the layout's top element must
                            // be one, or the cast throws ClassCastException.
                            this.binding = new DialogTtsSelectLanguageBinding((LinearLayout) view, btnCancel, btnOk, langRadioGroup, layoutTitle, tvTitle);
                            LinearLayout root = this.binding.getRoot();
                            Intrinsics.checkNotNullExpressionValue(root, "binding.root");
                            return root;
                        }
                    }
                }
            }
        }
        // Views are looked up in the order btnCancel, btnOk, langRadioGroup, layoutTitle, tvTitle.
        // For example, if only tvTitle is absent, missingId is R.id.tvTitle and the message ends
        // with that resource name.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
