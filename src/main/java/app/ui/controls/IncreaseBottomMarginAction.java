/*
 * On a view click, reads the saved bottom margin, adds one and passes it to the
 * BottomMarginListener from construction. No upper bound is checked here; that listener decides
 * what to do with the value.
 */
package app.ui.controls;

import android.view.View;

import com.veltebex.readbook.mgr.setting.UISettingMgr;

import kotlin.jvm.internal.Intrinsics;

public final class IncreaseBottomMarginAction extends qd.h_2 implements pd.l_2 {
    public final pd.l_2 next;

    public IncreaseBottomMarginAction(BottomMarginListener bottomMarginListener) {
        super(1);
        this.next = bottomMarginListener;
    }

    @Override
    public final Object c(Object obj) {
        Intrinsics.checkNotNullParameter((View) obj, "it");
        Integer margin = Integer.valueOf(UISettingMgr.INSTANCE.getData().getBottomMargin() + 1);
        this.next.c(margin);
        return gd.h_2.a;
    }
}
