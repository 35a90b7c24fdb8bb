/*
 * Reads the current block-auto-screen-off flag from ControlSettingMgr's live data on each invoke,
 * through one shared INSTANCE.
 */
package app.ui.controls;

import com.veltebex.readbook.mgr.setting.ControlSettingMgr;

public final class BlockAutoScreenOffGetter extends qd.h_2 implements pd.a_2 {
    public static final BlockAutoScreenOffGetter INSTANCE = new BlockAutoScreenOffGetter();

    public BlockAutoScreenOffGetter() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return ControlSettingMgr.INSTANCE.getData().getBlockAutoScreenOff();
    }
}
