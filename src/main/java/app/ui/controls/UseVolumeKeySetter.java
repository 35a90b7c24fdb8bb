/*
 * Writes the Boolean it receives into ControlSettingMgr as the use-volume-key flag. It calls
 * nothing on any activity or view.
 */
package app.ui.controls;

import com.veltebex.readbook.mgr.setting.ControlSettingMgr;

public final class UseVolumeKeySetter extends qd.h_2 implements pd.l_2 {
    public static final UseVolumeKeySetter INSTANCE = new UseVolumeKeySetter();

    public UseVolumeKeySetter() {
        super(1);
    }

    @Override
    public final Object c(Object obj) {
        boolean booleanValue = ((Boolean) obj).booleanValue();
        ControlSettingMgr.INSTANCE.getData().setUseVolumeKey(booleanValue);
        return gd.h_2.a;
    }
}
