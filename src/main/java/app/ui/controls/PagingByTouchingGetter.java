/*
 * Reads the current paging-by-touching flag from ControlSettingMgr's live data on each invoke,
 * through one shared INSTANCE.
 */
package app.ui.controls;

import com.veltebex.readbook.mgr.setting.ControlSettingMgr;

public final class PagingByTouchingGetter extends qd.h_2 implements pd.a_2 {
    public static final PagingByTouchingGetter INSTANCE = new PagingByTouchingGetter();

    public PagingByTouchingGetter() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return ControlSettingMgr.INSTANCE.getData().getPagingByTouching();
    }
}
