package app.view;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewTreeObserver;

import java.util.concurrent.atomic.AtomicReference;

import tracing.TraceTask;

/**
 * Pre-draw listener that, on the first pre-draw of a view, removes itself and posts two tasks
 * to the main queue: {@code action} at the end and {@code followUpAction} at the front.
 */
public final class OncePreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    public final AtomicReference<View> viewRef;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final Runnable action;
    public final Runnable followUpAction;

    public OncePreDrawListener(View view, TraceTask action, TraceTask followUpAction) {
        this.viewRef = new AtomicReference<>(view);
        this.action = action;
        this.followUpAction = followUpAction;
    }

    @Override
    public boolean onPreDraw() {
        // Only the first call gets the view; later calls find null and do nothing.
        View view = viewRef.getAndSet(null);
        if (view == null) {
            // Drawing has already occurred.
            return true;
        }
        // Pre-draw listeners, unlike draw listeners, may remove themselves here.
        view.getViewTreeObserver().removeOnPreDrawListener(this);
        handler.post(action);
        // Posted after action but at the front, so followUpAction runs first and action waits
        // behind the queued work.
        handler.postAtFrontOfQueue(followUpAction);
        // True lets the current draw go ahead.
        return true;
    }
}
