/*
 * A color-picker callback that makes the picked value the new background while keeping the saved
 * text color, by passing both to saveColorTheme.
 */
package app.ui.controls;

import com.veltebex.readbook.mgr.setting.UISettingMgr;
import com.veltebex.readbook.ui.main.MainActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/** Applies the picked color as the background color. */
public final class BackgroundColorSelector extends Lambda implements Function1 {
    public final MainActivity activity;

    public BackgroundColorSelector(MainActivity mainActivity) {
        super(1);
        this.activity = mainActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        // The picked color arrives boxed as a Number; any other type throws ClassCastException.
        int backgroundColor = ((Number) obj).intValue();
        // The text color is re-read from settings so that only the background changes.
        int textColor = UISettingMgr.INSTANCE.getData().getTextColor();
        this.activity.saveColorTheme(textColor, backgroundColor);
        return Unit.INSTANCE;
    }
}
