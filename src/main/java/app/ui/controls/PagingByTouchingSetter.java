/*
 * Writes the Boolean it receives into ControlSettingMgr as the paging-by-touching flag. It calls
 * nothing on any activity, so no view is refreshed here.
 */
package app.ui.controls;

import com.veltebex.readbook.mgr.setting.ControlSettingMgr;

public final class PagingByTouchingSetter extends qd.h_2 implements pd.l_2 {
    public static final PagingByTouchingSetter INSTANCE = new PagingByTouchingSetter();

    public PagingByTouchingSetter() {
        super(1);
    }

    @Override
    public final Object c(Object obj) {
        boolean booleanValue = ((Boolean) obj).booleanValue();
        ControlSettingMgr.INSTANCE.getData().setPagingByTouching(booleanValue);
        return gd.h_2.a;
    }
}
