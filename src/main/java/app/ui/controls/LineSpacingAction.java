/*
 * Applies a new line-spacing step picked in the side menu. invoke first hides every side-menu card
 * except the line-spacing card. Only for steps 0 to 12 does it save the step, recompute the
 * TextTool's spacing, re-lay out the text, scroll back to the line holding the previous reading
 * position, and update the card's label. Steps outside that range only hide the other cards.
 */
package app.ui.controls;

import androidx.cardview.widget.CardView;

import com.veltebex.readbook.databinding.ActivityMainBinding;
import com.veltebex.readbook.core.CustomTextView;
import com.veltebex.readbook.mgr.setting.UISettingMgr;
import com.veltebex.readbook.ui.main.MainActivity;

import app.tts.TextTool;

import kotlin.jvm.internal.Intrinsics;

public final class LineSpacingAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {

    public final MainActivity activity;

    public LineSpacingAction(MainActivity mainActivity) {
        super(1);
        this.activity = mainActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        int lineSpacing = ((Number) obj).intValue();
        MainActivity mainActivity = this.activity;
        ActivityMainBinding binding = mainActivity.binding;
        if (binding != null) {
            CardView cardView = binding.scrollView.sideMenuLineSpacingCard;
            Intrinsics.checkNotNullExpressionValue(cardView, "binding.scrollView.sideMenuLineSpacingCard");
            mainActivity.hideSideMenuExcept(cardView);
            // The range is inclusive, so a request of 13 or -1 leaves the saved spacing and the
            // layout untouched.
            if (new kotlin.ranges.IntRange(0, 12).contains(lineSpacing)) {
                UISettingMgr.INSTANCE.getData().setLineSpacing(lineSpacing);
                ActivityMainBinding binding2 = mainActivity.binding;
                if (binding2 != null) {
                    TextTool textTool = binding2.textView.getTextTool();
                    if (textTool != null) {
                        // Relayout and scroll back to the line holding the previous position
                        int position = textTool.getCurrentPosition();
                        // The step is not used as a pixel value; computeLineSpacing converts it
                        // into the TextTool's spacing before updateLayout reflows the lines.
                        textTool.lineSpacing = textTool.computeLineSpacing(lineSpacing);
                        textTool.updateLayout();
                        int line = textTool.getLineOfPosition(position);
                        int customScrollY = -(textTool.lineHeight * line);
                        CustomTextView customTextView = textTool.view;
                        customTextView.setCustomScrollY(customScrollY);
                        customTextView.invalidate();
                    }
                    ActivityMainBinding binding3 = mainActivity.binding;
                    if (binding3 != null) {
                        // The label receives the step and its maximum, 12.
                        binding3.scrollView.sideMenuLineSpacing.setValueText(lineSpacing, 12);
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
