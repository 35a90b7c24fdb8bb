package app.ui.controls;

import android.view.View;

import com.veltebex.readbook.mgr.setting.UISettingMgr;
import com.veltebex.readbook.ui.main.MainActivity;

import ac.Intrinsics;
import gd.Unit;
import common.UiUtils;
import pd.DialogCallback;
import qd.FunctionLambda;

/** Opens the color picker for the background color. */
public final class BackgroundColorPickerClick extends FunctionLambda implements DialogCallback {
    public final MainActivity $activity;

    public BackgroundColorPickerClick(MainActivity mainActivity) {
        super(1);
        this.$activity = mainActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter("it", (View) obj);
        // The chosen color goes to BackgroundColorSelector, which keeps the stored text color and
        // replaces only the background.
        UiUtils.showColorPicker(this.$activity, UISettingMgr.INSTANCE.getData().getTextColor(), new BackgroundColorSelector(this.$activity));
        return Unit.INSTANCE;
    }
}
