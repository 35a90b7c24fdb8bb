/*
 * Draws a grid of colour cells, hue across columns and saturation down rows, at the current
 * lightness. A touch picks a cell, pushes the colour to any attached lightness and alpha bars, and
 * on release reports it to each listener. The bars call back setLightness and setAlphaValue.
 */
package wheel;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

import app.ads.ColorSelectionListener;

import java.util.ArrayList;
import java.util.List;

import slider.AlphaBar;
import slider.LightnessBar;

/**
 * Stand-in for the colour-picker library that common/UiUtils uses (stubs/, not the library; it is served by no registry here): the members the app calls, drawn as a plain hue and saturation grid with lightness and alpha bars.
 * Columns are hues, rows saturations; the lightness and alpha bars set the rest of the colour.
 */
public class ColorWheelView extends View {
    public final List<ColorSelectionListener> colorListeners = new ArrayList<>();
    public Integer[] colors;
    public int colorSelection;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Object renderer;
    private int density = 10;
    private boolean showBorder;
    private final float[] hsv = {0f, 1f, 1f};
    private int alpha = 255;
    private LightnessBar lightnessBar;
    private AlphaBar alphaBar;

    public ColorWheelView(Context context) {
        super(context);
    }

    /**
     * The renderer is only stored and never used, so drawing is always this grid, unlike the
     * library, whose renderer draws the wheel.
     */
    public void setRenderer(Object renderer) {
        this.renderer = renderer;
    }

    public void setDensity(int density) {
        this.density = Math.max(2, density);
        invalidate();
    }

    public void setShowBorder(boolean showBorder) {
        this.showBorder = showBorder;
        invalidate();
    }

    public void setLightnessSlider(LightnessBar bar) {
        lightnessBar = bar;
        bar.setWheel(this);
    }

    public void setAlphaSlider(AlphaBar bar) {
        alphaBar = bar;
        bar.setWheel(this);
    }

    public void selectColor(int color, boolean updateSliders) {
        Color.colorToHSV(color, hsv);
        alpha = Color.alpha(color);
        if (updateSliders) {
            if (lightnessBar != null) lightnessBar.setColor(color);
            if (alphaBar != null) alphaBar.setColor(color);
        }
        invalidate();
    }

    public int getSelectedColor() {
        return Color.HSVToColor(alpha, hsv);
    }

    /** From the lightness bar: 0 is black, 1 the full colour. */
    public void setLightness(float value) {
        hsv[2] = value;
        invalidate();
        if (alphaBar != null) alphaBar.setColor(getSelectedColor());
    }

    /** From the alpha bar: 0 is transparent, 255 opaque. */
    public void setAlphaValue(int alpha) {
        this.alpha = alpha;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cellW = getWidth() / (float) density;
        float cellH = getHeight() / (float) density;
        float[] cell = new float[3];
        for (int column = 0; column < density; column++) {
            for (int row = 0; row < density; row++) {
                cell[0] = column * 360f / density;
                cell[1] = 1f - row / (float) density;
                cell[2] = hsv[2];
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(Color.HSVToColor(cell));
                canvas.drawRect(column * cellW, row * cellH, (column + 1) * cellW, (row + 1) * cellH, paint);
            }
        }
        if (showBorder) {
            int column = Math.min(density - 1, Math.round(hsv[0] * density / 360f));
            int row = Math.min(density - 1, Math.round((1f - hsv[1]) * density));
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(4f);
            paint.setColor(hsv[2] > 0.5f ? Color.BLACK : Color.WHITE);
            canvas.drawRect(column * cellW, row * cellH, (column + 1) * cellW, (row + 1) * cellH, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int column = (int) Math.max(0, Math.min(density - 1, event.getX() * density / Math.max(1, getWidth())));
        int row = (int) Math.max(0, Math.min(density - 1, event.getY() * density / Math.max(1, getHeight())));
        hsv[0] = column * 360f / density;
        hsv[1] = 1f - row / (float) density;
        int color = getSelectedColor();
        if (lightnessBar != null) lightnessBar.setColor(color);
        if (alphaBar != null) alphaBar.setColor(color);
        if (event.getAction() == MotionEvent.ACTION_UP) {
            for (ColorSelectionListener listener : colorListeners) {
                listener.onColorSelected(color);
            }
        }
        invalidate();
        return true;
    }
}
