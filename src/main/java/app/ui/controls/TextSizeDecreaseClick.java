/*
 * A click callback that takes the saved text size minus one and passes it to the onChange action,
 * leaving the stored setting for that action to handle.
 */
package app.ui.controls;

import android.view.View;

import com.veltebex.readbook.mgr.setting.UISettingMgr;

import kotlin.jvm.internal.Intrinsics;
import gd.Unit;
import pd.DialogCallback;
import qd.FunctionLambda;

public final class TextSizeDecreaseClick extends FunctionLambda implements DialogCallback {
    public final DialogCallback onChange;

    public TextSizeDecreaseClick(TextSizeAction textSizeAction) {
        super(1);
        this.onChange = textSizeAction;
    }

    @Override
    public final Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter((View) obj, "it");
        // No lower bound is applied here; for example, a saved size of 1 sends 0 to onChange.
        Integer valueOf = Integer.valueOf(UISettingMgr.INSTANCE.getData().getTextSize() - 1);
        this.onChange.invoke(valueOf);
        return Unit.INSTANCE;
    }
}
