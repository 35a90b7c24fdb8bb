/*
 * A click callback that marks the first help screen as used in the ETC settings and then dismisses
 * the help dialog it was built for.
 */
package app.ui.controls;

import android.view.View;

import com.veltebex.readbook.mgr.setting.ETCSettingMgr;

import kotlin.jvm.internal.Intrinsics;
import gd.Unit;
import pd.DialogCallback;
import qd.FunctionLambda;

public final class HelpCloseClick extends FunctionLambda implements DialogCallback {
    public final HelpDialogFragment fragment;

    public HelpCloseClick(HelpDialogFragment helpDialogFragment) {
        super(1);
        this.fragment = helpDialogFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter((View) obj, "it");
        // The flag is set before dismiss, so it is already recorded when the dialog closes.
        ETCSettingMgr.INSTANCE.getData().setHelp1Used(true);
        this.fragment.dismiss();
        return Unit.INSTANCE;
    }
}
