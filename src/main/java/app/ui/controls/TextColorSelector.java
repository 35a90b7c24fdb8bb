/*
 * A color-picker callback that makes the picked value the new text color while keeping the saved
 * background, by passing both to saveColorTheme.
 */
package app.ui.controls;

import com.veltebex.readbook.mgr.setting.UISettingMgr;
import com.veltebex.readbook.ui.main.MainActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/** Applies the picked color as the text color. */
public final class TextColorSelector extends Lambda implements Function1 {
    public final MainActivity activity;

    public TextColorSelector(MainActivity mainActivity) {
        super(1);
        this.activity = mainActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        // The picked color arrives boxed as a Number; any other type throws ClassCastException.
        int textColor = ((Number) obj).intValue();
        // The background color is re-read from settings so that only the text color changes.
        int backgroundColor = UISettingMgr.INSTANCE.getData().getBackgroundColor();
        this.activity.saveColorTheme(textColor, backgroundColor);
        return Unit.INSTANCE;
    }
}
