package app.ui.controls;

import android.view.View;

import com.veltebex.readbook.mgr.setting.UISettingMgr;
import com.veltebex.readbook.ui.main.MainActivity;

import ac.Intrinsics;
import gd.Unit;
import common.UiUtils;
import pd.DialogCallback;
import qd.FunctionLambda;

/** Opens the color picker for the text color. */
public final class TextColorPickerClick extends FunctionLambda implements DialogCallback {
    public final MainActivity $activity;

    public TextColorPickerClick(MainActivity mainActivity) {
        super(1);
        this.$activity = mainActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter("it", (View) obj);
        // Seeds the picker with the stored text color. The chosen value goes to TextColorSelector,
        // which keeps the stored background.
        UiUtils.showColorPicker(this.$activity, UISettingMgr.INSTANCE.getData().getTextColor(), new TextColorSelector(this.$activity));
        return Unit.INSTANCE;
    }
}
