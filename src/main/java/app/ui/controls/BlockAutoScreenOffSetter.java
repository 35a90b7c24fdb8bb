/*
 * Stores a new block-auto-screen-off flag in ControlSettingMgr and then calls applyKeepScreenOn on
 * the activity given at construction. The write comes first, so the flag is already updated when
 * that call runs.
 */
package app.ui.controls;

import com.veltebex.readbook.mgr.setting.ControlSettingMgr;
import com.veltebex.readbook.ui.main.MainActivity;

public final class BlockAutoScreenOffSetter extends qd.h_2 implements pd.l_2 {

    public final MainActivity activity;

    public BlockAutoScreenOffSetter(MainActivity mainActivity) {
        super(1);
        this.activity = mainActivity;
    }

    @Override
    public final Object c(Object obj) {
        boolean booleanValue = ((Boolean) obj).booleanValue();
        ControlSettingMgr.INSTANCE.getData().setBlockAutoScreenOff(booleanValue);
        int initialFlag = MainActivity.INITIAL_FLAG;
        this.activity.applyKeepScreenOn();
        return gd.h_2.a;
    }
}
