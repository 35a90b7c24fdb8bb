/*
 * Reads the current use-scroll flag from ControlSettingMgr's live data on each invoke, through one
 * shared INSTANCE.
 */
package app.ui.controls;

import com.veltebex.readbook.mgr.setting.ControlSettingMgr;

public final class UseScrollGetter extends qd.h_2 implements pd.a_2 {
    public static final UseScrollGetter INSTANCE = new UseScrollGetter();

    public UseScrollGetter() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return ControlSettingMgr.INSTANCE.getData().getUseScroll();
    }
}
