/*
 * Reads the current show-page-change-animation flag from ControlSettingMgr's live data on each
 * invoke, through one shared INSTANCE.
 */
package app.ui.controls;

import com.veltebex.readbook.mgr.setting.ControlSettingMgr;

public final class ShowPageAnimationGetter extends qd.h_2 implements pd.a_2 {
    public static final ShowPageAnimationGetter INSTANCE = new ShowPageAnimationGetter();

    public ShowPageAnimationGetter() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return ControlSettingMgr.INSTANCE.getData().getShowPageChangeAnimation();
    }
}
