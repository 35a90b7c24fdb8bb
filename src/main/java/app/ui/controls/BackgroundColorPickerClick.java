/*
 * A click callback that opens the color picker preselected with the saved background color. It
 * hands the picker a BackgroundColorSelector bound to the same activity, which applies whatever
 * color is chosen.
 */
package app.ui.controls;

import android.view.View;

import com.veltebex.readbook.mgr.setting.UISettingMgr;
import com.veltebex.readbook.ui.main.MainActivity;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import common.UiUtils;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/** Opens the color picker for the background color. */
public final class BackgroundColorPickerClick extends Lambda implements Function1 {
    public final MainActivity activity;

    public BackgroundColorPickerClick(MainActivity mainActivity) {
        super(1);
        this.activity = mainActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        // The clicked view is only null-checked and plays no other part.
        Intrinsics.checkNotNullParameter((View) obj, "it");
        // The current background color seeds the picker so that its first selection matches the
        // stored setting.
        UiUtils.showColorPickerDialog(this.activity, UISettingMgr.INSTANCE.getData().getBackgroundColor(), new BackgroundColorSelector(this.activity));
        return Unit.INSTANCE;
    }
}
