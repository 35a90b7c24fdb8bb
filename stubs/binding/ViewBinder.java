package binding;

/**
 * Stand-in for the colour-picker library that common/UiUtils uses (stubs/, not the library; it is served by no registry here): the members the app calls, drawn as a plain hue and saturation grid with lightness and alpha bars.
 * A renderer is the wheel's drawing style; this stand-in draws one style and keeps the type.
 */
public final class ViewBinder {
    private ViewBinder() {
    }

    public static Object createRenderer(int type) {
        return type;
    }
}
