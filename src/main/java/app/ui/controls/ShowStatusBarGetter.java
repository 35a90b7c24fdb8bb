/*
 * Reads the current show-status-bar flag from ControlSettingMgr's live data on each invoke,
 * through one shared INSTANCE.
 */
package app.ui.controls;

import com.veltebex.readbook.mgr.setting.ControlSettingMgr;

public final class ShowStatusBarGetter extends qd.h_2 implements pd.a_2 {
    public static final ShowStatusBarGetter INSTANCE = new ShowStatusBarGetter();

    public ShowStatusBarGetter() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return ControlSettingMgr.INSTANCE.getData().getShowStatusBar();
    }
}
