package app.ui.controls;

import android.view.View;

import com.veltebex.readbook.mgr.setting.ETCSettingMgr;

import ac.Intrinsics;
import gd.Unit;
import pd.DialogCallback;
import qd.FunctionLambda;

public final class HelpOkClick extends FunctionLambda implements DialogCallback {
    public final HelpDialogFragment $fragment;

    public HelpOkClick(HelpDialogFragment helpDialogFragment) {
        super(1);
        this.$fragment = helpDialogFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter("it", (View) obj);
        // Same effect as the close icon: the help is flagged as used, then the dialog is
        // dismissed.
        ETCSettingMgr.INSTANCE.getData().setHelp1Used(true);
        this.$fragment.dismiss();
        return Unit.INSTANCE;
    }
}
