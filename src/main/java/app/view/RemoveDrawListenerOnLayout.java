/*
 * Global-layout listener that detaches the OnceDrawListener it was given from the tree observer of
 * the view it was given, each time a layout pass on that tree runs.
 */
package app.view;

import android.view.View;
import android.view.ViewTreeObserver;

public final class RemoveDrawListenerOnLayout implements ViewTreeObserver.OnGlobalLayoutListener{

    public final OnceDrawListener drawListener;
    public final View view;

    public RemoveDrawListenerOnLayout(OnceDrawListener onceDrawListener, View view) {
        this.drawListener = onceDrawListener;
        this.view = view;
    }

    @Override // android.view.ViewTreeObserver.OnGlobalLayoutListener
    public final void onGlobalLayout() {
        OnceDrawListener onceDrawListener = this.drawListener;
        // Throws NullPointerException on a null draw listener before any removal is attempted.
        onceDrawListener.getClass();
        View view = this.view;
        view.getViewTreeObserver().removeOnDrawListener(onceDrawListener);
    }

}
