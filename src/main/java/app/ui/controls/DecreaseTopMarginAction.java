/*
 * On a view click, reads the saved top margin, subtracts one and hands it to the TopMarginListener
 * from construction. No bound is checked here, so a saved 0 is sent on as -1.
 */
package app.ui.controls;

import android.view.View;

import com.veltebex.readbook.mgr.setting.UISettingMgr;

import kotlin.jvm.internal.Intrinsics;

public final class DecreaseTopMarginAction extends qd.h_2 implements pd.l_2 {
    public final pd.l_2 next;

    public DecreaseTopMarginAction(TopMarginListener topMarginListener) {
        super(1);
        this.next = topMarginListener;
    }

    @Override
    public final Object c(Object obj) {
        Intrinsics.checkNotNullParameter((View) obj, "it");
        Integer margin = Integer.valueOf(UISettingMgr.INSTANCE.getData().getTopMargin() - 1);
        this.next.c(margin);
        return gd.h_2.a;
    }
}
