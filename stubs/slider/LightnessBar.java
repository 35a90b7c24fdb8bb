package slider;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.view.MotionEvent;
import android.view.View;

import wheel.ColorWheelView;

/**
 * Stand-in for the colour-picker library that common/UiUtils uses (stubs/, not the library; it is served by no registry here): the members the app calls, drawn as a plain hue and saturation grid with lightness and alpha bars.
 * A bar from black to the picked colour; where it is touched sets the colour's lightness.
 */
public class LightnessBar extends View {
    protected final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected ColorWheelView wheel;
    protected int color = Color.WHITE;
    protected float position = 1f;
    protected boolean showBorder;

    public LightnessBar(Context context) {
        super(context);
    }

    public void setWheel(ColorWheelView wheel) {
        this.wheel = wheel;
    }

    public void setShowBorder(boolean showBorder) {
        this.showBorder = showBorder;
        invalidate();
    }

    public void setColor(int color) {
        float[] hsv = new float[3];
        Color.colorToHSV(color, hsv);
        position = hsv[2];
        hsv[2] = 1f;
        this.color = Color.HSVToColor(hsv);
        invalidate();
    }

    protected int startColor() {
        return Color.BLACK;
    }

    protected void onPosition(float position) {
        wheel.setLightness(position);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        paint.setStyle(Paint.Style.FILL);
        paint.setShader(new LinearGradient(0, 0, getWidth(), 0, startColor(), color | 0xFF000000, Shader.TileMode.CLAMP));
        canvas.drawRect(0, getHeight() / 4f, getWidth(), getHeight() * 3 / 4f, paint);
        paint.setShader(null);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(4f);
        paint.setColor(Color.DKGRAY);
        if (showBorder) {
            canvas.drawRect(0, getHeight() / 4f, getWidth(), getHeight() * 3 / 4f, paint);
        }
        float x = position * getWidth();
        canvas.drawLine(x, 0, x, getHeight(), paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        position = Math.max(0f, Math.min(1f, event.getX() / Math.max(1, getWidth())));
        if (wheel != null) {
            onPosition(position);
        }
        invalidate();
        return true;
    }
}
