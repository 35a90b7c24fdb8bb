package views;

import android.view.View;

import androidx.viewbinding.ViewBindings;

/**
 * The view-binding lookup as the recovered bind code calls it; it hands on to ViewBindings.
 */
public final class ViewBinder {
    private ViewBinder() {
    }

    public static <T extends View> T findChildViewById(View rootView, int id) {
        return ViewBindings.findChildViewById(rootView, id);
    }

    /** The same lookup under the name some recovered callers use. */
    public static <T extends View> T findChildView(View rootView, int id) {
        return ViewBindings.findChildViewById(rootView, id);
    }
}
