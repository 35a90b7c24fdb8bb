/*
 * The click callback for both the help dialog's close icon and its OK button. It marks the first
 * help screen as used in settings and then dismisses that dialog.
 */
package app.ui.controls;

import android.view.View;

import com.veltebex.readbook.mgr.setting.ETCSettingMgr;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class HelpOkClick extends Lambda implements Function1 {
    public final HelpDialogFragment fragment;

    public HelpOkClick(HelpDialogFragment helpDialogFragment) {
        super(1);
        this.fragment = helpDialogFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        // The clicked view is only null-checked and is not otherwise used.
        Intrinsics.checkNotNullParameter((View) obj, "it");
        ETCSettingMgr.INSTANCE.getData().setHelp1Used(true);
        this.fragment.dismiss();
        return Unit.INSTANCE;
    }
}
