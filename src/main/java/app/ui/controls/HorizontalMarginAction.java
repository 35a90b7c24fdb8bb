/*
 * Applies a new horizontal margin step picked in the side menu. invoke first hides every side-menu
 * card except the horizontal margin card. Only for steps 0 to 10 does it save the step, convert it
 * to pixels on the TextTool, re-lay out the text, scroll so the previous reading position stays in
 * view, and update the card's label. Steps outside that range still hide the other cards but
 * change nothing else.
 */
package app.ui.controls;

import androidx.cardview.widget.CardView;

import com.veltebex.readbook.databinding.ActivityMainBinding;
import com.veltebex.readbook.core.CustomTextView;
import com.veltebex.readbook.mgr.setting.UISettingMgr;
import com.veltebex.readbook.ui.main.MainActivity;

import app.util.NumberUtils;
import app.tts.TextTool;

import kotlin.jvm.internal.Intrinsics;

public final class HorizontalMarginAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {

    public final MainActivity activity;

    public HorizontalMarginAction(MainActivity mainActivity) {
        super(1);
        this.activity = mainActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        // Any Number is accepted and truncated to int.
        int margin = ((Number) obj).intValue();
        MainActivity mainActivity = this.activity;
        ActivityMainBinding binding = mainActivity.binding;
        if (binding != null) {
            CardView cardView = binding.scrollView.sideMenuHorizontalMarginCard;
            Intrinsics.checkNotNullExpressionValue(cardView, "binding.scrollView.sideMenuHorizontalMarginCard");
            mainActivity.hideSideMenuExcept(cardView);
            // The range is inclusive; for example, IncreaseHorizontalMarginAction at 10 passes 11,
            // which is ignored here, so the setting stays at 10.
            if (new kotlin.ranges.IntRange(0, 10).contains(margin)) {
                UISettingMgr.INSTANCE.getData().setHorizontalMargin(margin);
                ActivityMainBinding binding2 = mainActivity.binding;
                if (binding2 != null) {
                    TextTool textTool = binding2.textView.getTextTool();
                    if (textTool != null) {
                        // Relayout and scroll back to the line holding the previous position
                        int position = textTool.getCurrentPosition();
                        // Each step is 10 dp, so step 3 becomes 30 dp before dpToPx turns it into
                        // pixels.
                        int marginDp = margin * 10;
                        textTool.horizontalMargin = NumberUtils.dpToPx(marginDp);
                        textTool.updateLayout();
                        int line = textTool.getLineOfPosition(position);
                        int customScrollY = -(textTool.lineHeight * line);
                        CustomTextView customTextView = textTool.view;
                        customTextView.setCustomScrollY(customScrollY);
                        customTextView.invalidate();
                    }
                    ActivityMainBinding binding3 = mainActivity.binding;
                    if (binding3 != null) {
                        // The label receives the step and its maximum, 10.
                        binding3.scrollView.sideMenuHorizontalMargin.setValueText(margin, 10);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            }
            return kotlin.Unit.INSTANCE;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }
}
