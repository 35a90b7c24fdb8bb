package picker;

import android.content.Context;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;

import slider.AlphaBar;
import slider.LightnessBar;
import wheel.ColorWheelView;

/**
 * Stand-in for the colour-picker library that common/UiUtils uses (stubs/, not the library; it is served by no registry here): the members the app calls, drawn as a plain hue and saturation grid with lightness and alpha bars.
 */
public class ColorDialogBuilder {
    public final AlertDialog.Builder alertBuilder;
    public final Integer[] initialColors = new Integer[5];
    public final ColorWheelView colorView;
    public final LinearLayout container;
    public LightnessBar lightnessBar;
    public AlphaBar alphaBar;

    public ColorDialogBuilder(Context context) {
        alertBuilder = new AlertDialog.Builder(context);
        container = new LinearLayout(context);
        container.setOrientation(LinearLayout.VERTICAL);
        int padding = Math.round(16 * context.getResources().getDisplayMetrics().density);
        container.setPadding(padding, padding, padding, 0);
        colorView = new ColorWheelView(context);
        container.addView(colorView, new LinearLayout.LayoutParams(-1, Math.round(240 * context.getResources().getDisplayMetrics().density)));
        alertBuilder.setView(container);
    }

    public static int dimensionPx(Context context, int dimenResId) {
        return context.getResources().getDimensionPixelSize(dimenResId);
    }
}
