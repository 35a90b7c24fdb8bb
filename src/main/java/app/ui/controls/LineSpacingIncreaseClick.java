/*
 * A click callback that takes the saved line spacing plus one and passes it to the onChange
 * action, leaving the stored setting for that action to handle.
 */
package app.ui.controls;

import android.view.View;

import com.veltebex.readbook.mgr.setting.UISettingMgr;

import kotlin.jvm.internal.Intrinsics;
import gd.Unit;
import pd.DialogCallback;
import qd.FunctionLambda;

public final class LineSpacingIncreaseClick extends FunctionLambda implements DialogCallback {
    public final DialogCallback onChange;

    public LineSpacingIncreaseClick(LineSpacingAction lineSpacingAction) {
        super(1);
        this.onChange = lineSpacingAction;
    }

    @Override
    public final Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter((View) obj, "it");
        // No upper bound is applied here; for example, a saved spacing of 12 sends 13, and
        // Integer.MAX_VALUE would wrap to a negative value.
        Integer valueOf = Integer.valueOf(UISettingMgr.INSTANCE.getData().getLineSpacing() + 1);
        this.onChange.invoke(valueOf);
        return Unit.INSTANCE;
    }
}
