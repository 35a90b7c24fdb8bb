package app.ui.controls;

import androidx.cardview.widget.CardView;

import com.google.android.gms.internal.ads.cx;
import com.veltebex.readbook.core.CustomTextView;
import com.veltebex.readbook.mgr.setting.UISettingMgr;
import com.veltebex.readbook.ui.main.MainActivity;

import databinding.SideMenuBinding;
import app.tts.TextTool;

/**
 * Applies a new line spacing from the side menu and keeps the reading position in view.
 */
public final class LineSpacingAction extends qd.h_2 implements pd.l_2 {

    public final MainActivity activity;

    public LineSpacingAction(MainActivity mainActivity) {
        super(1);
        this.activity = mainActivity;
    }

    @Override
    public final Object c(Object obj) {
        int intValue = ((Number) obj).intValue();
        MainActivity mainActivity = this.activity;
        cx cxVar = mainActivity.binding;
        if (cxVar != null) {
            CardView cardView = ((SideMenuBinding) cxVar.r).sideMenuLineSpacingCard;
            ac.n0_2.I("binding.scrollView.sideMenuLineSpacingCard", cardView);
            // Other side menu cards are hidden even when the check below rejects the value.
            MainActivity.hideSideMenuExcept(mainActivity, cardView);
            // Only a value passing this check is stored and laid out; otherwise nothing else
            // changes.
            if (new td.c_2(0, 12).b(intValue)) {
                UISettingMgr.INSTANCE.getData().setLineSpacing(intValue);
                cx cxVar2 = mainActivity.binding;
                if (cxVar2 != null) {
                    TextTool textTool = ((CustomTextView) cxVar2.s).getTextTool();
                    if (textTool != null) {
                        // Relayout and scroll back to the line holding the previous position
                        int pageIndexForScroll = textTool.getCurrentPosition();
                        textTool.lineSpacing = textTool.computeLineSpacing(intValue);
                        textTool.updateLineLayout();
                        int scrollY = textTool.getLineOfPosition(pageIndexForScroll);
                        int customScrollY = -(textTool.lineHeight * scrollY);
                        CustomTextView customTextView = textTool.textView;
                        customTextView.setCustomScrollY(customScrollY);
                        customTextView.invalidate();
                    }
                    cx cxVar3 = mainActivity.binding;
                    // The bar is given 12, the same number passed second to the check above; keep
                    // both in step.
                    if (cxVar3 != null) {
                        ((SideMenuBinding) cxVar3.r).lineSpacingBar.setValue(intValue, 12);
                    } else {
                        ac.n0_2.n0("binding");
                        throw null;
                    }
                } else {
                    ac.n0_2.n0("binding");
                    throw null;
                }
            }
            return gd.h_2.a;
        }
        ac.n0_2.n0("binding");
        throw null;
    }
}
