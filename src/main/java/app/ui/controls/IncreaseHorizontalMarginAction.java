/*
 * On a view click, reads the saved horizontal margin, adds one and passes it to the
 * HorizontalMarginAction from construction. That action drops values above 10, so clicking at 10
 * changes nothing.
 */
package app.ui.controls;

import android.view.View;

import com.veltebex.readbook.mgr.setting.UISettingMgr;

import kotlin.jvm.internal.Intrinsics;

public final class IncreaseHorizontalMarginAction extends qd.h_2 implements pd.l_2 {
    public final pd.l_2 next;

    public IncreaseHorizontalMarginAction(HorizontalMarginAction horizontalMarginAction) {
        super(1);
        this.next = horizontalMarginAction;
    }

    @Override
    public final Object c(Object obj) {
        Intrinsics.checkNotNullParameter((View) obj, "it");
        Integer margin = Integer.valueOf(UISettingMgr.INSTANCE.getData().getHorizontalMargin() + 1);
        this.next.c(margin);
        return gd.h_2.a;
    }
}
