package app.view;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewTreeObserver;

import java.util.concurrent.atomic.AtomicReference;

import tracing.TraceTask;

/**
 * Draw listener that posts a task to the front of the main queue on the first draw of a view.
 *
 * <p>On that first draw it registers a layout listener that removes this draw listener.
 */
public final class OnceDrawListener implements ViewTreeObserver.OnDrawListener {
    public final AtomicReference<View> viewRef;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final Runnable action;

    public OnceDrawListener(View view, TraceTask action) {
        this.viewRef = new AtomicReference<>(view);
        this.action = action;
    }

    @Override
    public void onDraw() {
        // getAndSet(null) lets only the first onDraw go further and drops the view reference at
        // the same time.
        View view = viewRef.getAndSet(null);
        if (view == null) {
            // Drawing has already occurred.
            return;
        }
        view.getViewTreeObserver().addOnGlobalLayoutListener(new RemoveDrawListenerOnLayout(this, view));
        // Front of queue, so the action runs before main-thread work that is already queued.
        handler.postAtFrontOfQueue(action);
    }
}
