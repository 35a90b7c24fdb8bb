package app.ads;

import android.util.Log;

/**
 * Stand-in for the colour-picker library that common/UiUtils uses (stubs/, not the library; it is served by no registry here): the members the app calls, drawn as a plain hue and saturation grid with lightness and alpha bars.
 * Told of each colour the user picks on the grid.
 */
public class ColorSelectionListener {
    public void onColorSelected(int color) {
        Log.d("ColorPicker", "selected #" + Integer.toHexString(color));
    }
}
