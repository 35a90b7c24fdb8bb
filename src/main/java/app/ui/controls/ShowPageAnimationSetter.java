/*
 * Writes the Boolean it receives into ControlSettingMgr as the show-page-change-animation flag. It
 * calls nothing on any activity, so no view is refreshed here.
 */
package app.ui.controls;

import com.veltebex.readbook.mgr.setting.ControlSettingMgr;

public final class ShowPageAnimationSetter extends qd.h_2 implements pd.l_2 {
    public static final ShowPageAnimationSetter INSTANCE = new ShowPageAnimationSetter();

    public ShowPageAnimationSetter() {
        super(1);
    }

    @Override
    public final Object c(Object obj) {
        boolean booleanValue = ((Boolean) obj).booleanValue();
        ControlSettingMgr.INSTANCE.getData().setShowPageChangeAnimation(booleanValue);
        return gd.h_2.a;
    }
}
