/*
 * Writes the Boolean it receives into ControlSettingMgr as the use-scroll flag. It calls nothing
 * on any activity or view.
 */
package app.ui.controls;

import com.veltebex.readbook.mgr.setting.ControlSettingMgr;

public final class UseScrollSetter extends qd.h_2 implements pd.l_2 {
    public static final UseScrollSetter INSTANCE = new UseScrollSetter();

    public UseScrollSetter() {
        super(1);
    }

    @Override
    public final Object c(Object obj) {
        boolean booleanValue = ((Boolean) obj).booleanValue();
        ControlSettingMgr.INSTANCE.getData().setUseScroll(booleanValue);
        return gd.h_2.a;
    }
}
