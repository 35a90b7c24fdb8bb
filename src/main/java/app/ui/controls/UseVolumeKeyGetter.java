/*
 * Reads the current use-volume-key flag from ControlSettingMgr's live data on each invoke, through
 * one shared INSTANCE.
 */
package app.ui.controls;

import com.veltebex.readbook.mgr.setting.ControlSettingMgr;

public final class UseVolumeKeyGetter extends qd.h_2 implements pd.a_2 {
    public static final UseVolumeKeyGetter INSTANCE = new UseVolumeKeyGetter();

    public UseVolumeKeyGetter() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return ControlSettingMgr.INSTANCE.getData().getUseVolumeKey();
    }
}
