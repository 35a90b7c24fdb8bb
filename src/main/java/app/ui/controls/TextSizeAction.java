/*
 * Applies a new text size picked in the side menu. invoke first hides every side-menu card except
 * the text-size card. Only for sizes 6 to 30 does it save the size and set the TextTool paint's
 * pixel size. It then recomputes line spacing from the saved spacing step, re-lays out the text,
 * scrolls back to the line holding the previous reading position, and updates the label. Sizes
 * outside that range only hide the other cards.
 */
package app.ui.controls;

import android.content.Context;
import android.graphics.Paint;
import android.util.TypedValue;

import androidx.cardview.widget.CardView;

import com.veltebex.readbook.databinding.ActivityMainBinding;
import com.veltebex.readbook.MainApp;
import com.veltebex.readbook.core.CustomTextView;
import com.veltebex.readbook.mgr.setting.UISettingMgr;
import com.veltebex.readbook.ui.main.MainActivity;

import app.tts.TextTool;

import kotlin.jvm.internal.Intrinsics;

public final class TextSizeAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {

    public final MainActivity activity;

    public TextSizeAction(MainActivity mainActivity) {
        super(1);
        this.activity = mainActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        int textSize = ((Number) obj).intValue();
        MainActivity mainActivity = this.activity;
        ActivityMainBinding binding = mainActivity.binding;
        if (binding != null) {
            CardView cardView = binding.scrollView.sideMenuTextSizeCard;
            Intrinsics.checkNotNullExpressionValue(cardView, "binding.scrollView.sideMenuTextSizeCard");
            mainActivity.hideSideMenuExcept(cardView);
            // The range is inclusive, so 5 or 31 hides the other cards and changes nothing else.
            if (new kotlin.ranges.IntRange(6, 30).contains(textSize)) {
                UISettingMgr uiSettingMgr = UISettingMgr.INSTANCE;
                uiSettingMgr.getData().setTextSize(textSize);
                ActivityMainBinding binding2 = mainActivity.binding;
                if (binding2 != null) {
                    TextTool textTool = binding2.textView.getTextTool();
                    if (textTool != null) {
                        // Relayout and scroll back to the line holding the previous position
                        int position = textTool.getCurrentPosition();
                        Context context = MainApp.appContext;
                        // The saved size is doubled and read as sp, so size 10 becomes 20 sp;
                        // where 1 sp is 2 px that gives 40 px, cut to an int before it is widened
                        // back to float.
                        float textSizePx = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, textSize * 2, context.getResources().getDisplayMetrics());
                        Paint paint = textTool.paint;
                        paint.setTextSize(textSizePx);
                        // Spacing is recomputed after the new paint size is set and before
                        // updateLayout, so the relayout uses both new values.
                        textTool.lineSpacing = textTool.computeLineSpacing(uiSettingMgr.getData().getLineSpacing());
                        textTool.updateLayout();
                        int line = textTool.getLineOfPosition(position);
                        int customScrollY = -(textTool.lineHeight * line);
                        CustomTextView customTextView = textTool.view;
                        customTextView.setCustomScrollY(customScrollY);
                        customTextView.invalidate();
                    }
                    ActivityMainBinding binding3 = mainActivity.binding;
                    if (binding3 != null) {
                        // The label receives the size and its maximum, 30.
                        binding3.scrollView.sideMenuTextSize.setValueText(textSize, 30);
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
