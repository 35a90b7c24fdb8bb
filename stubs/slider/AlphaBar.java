package slider;

import android.content.Context;
import android.graphics.Color;

/**
 * Stand-in for the colour-picker library that common/UiUtils uses (stubs/, not the library; it is served by no registry here): the members the app calls, drawn as a plain hue and saturation grid with lightness and alpha bars.
 * A bar from transparent to the picked colour; where it is touched sets the colour's alpha.
 */
public class AlphaBar extends LightnessBar {

    public AlphaBar(Context context) {
        super(context);
    }

    @Override
    public void setColor(int color) {
        position = Color.alpha(color) / 255f;
        this.color = color;
        invalidate();
    }

    @Override
    protected int startColor() {
        return color & 0x00FFFFFF;
    }

    @Override
    protected void onPosition(float position) {
        wheel.setAlphaValue(Math.round(position * 255));
    }
}
