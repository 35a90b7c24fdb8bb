/*
 * A click callback that takes the saved horizontal margin minus one and passes it to the onChange
 * action. This class never writes the setting itself.
 */
package app.ui.controls;

import android.view.View;

import com.veltebex.readbook.mgr.setting.UISettingMgr;

import kotlin.jvm.internal.Intrinsics;
import gd.Unit;
import pd.DialogCallback;
import qd.FunctionLambda;

public final class HorizontalMarginDecreaseClick extends FunctionLambda implements DialogCallback {
    public final DialogCallback onChange;

    public HorizontalMarginDecreaseClick(HorizontalMarginAction horizontalMarginAction) {
        super(1);
        this.onChange = horizontalMarginAction;
    }

    @Override
    public final Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter((View) obj, "it");
        // No lower bound is applied here; for example, a saved margin of 0 passes -1 to onChange.
        Integer valueOf = Integer.valueOf(UISettingMgr.INSTANCE.getData().getHorizontalMargin() - 1);
        this.onChange.invoke(valueOf);
        return Unit.INSTANCE;
    }
}
