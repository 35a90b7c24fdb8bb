/*
 * Forwards a single completion or failure to a downstream observer, holding the current disposable
 * in the AtomicReference it extends. onComplete and onError each swap in the DISPOSED marker with
 * getAndSet. Only the first terminal call, if it comes before e, reaches downstream; later calls
 * find DISPOSED. The disposable that was swapped out is passed to its own e in a finally block,
 * even when downstream throws.
 */
package app.reactive.internal;

import java.util.concurrent.atomic.AtomicReference;

public final class CallbackCompletableObserver extends AtomicReference implements kc.i_2, mc.b_2 {
    public final kc.j_2 downstream;

    public CallbackCompletableObserver(kc.j_2 downstream) {
        this.downstream = downstream;
    }

    public final void onComplete() {
        Object current = get();
        pc.b_2 disposed = pc.b_2.DISPOSED;
        // The plain get check skips the atomic swap when the reference is already DISPOSED.
        if (current != disposed) {
            mc.b_2 previous = (mc.b_2) getAndSet(disposed);
            if (previous != disposed) {
                try {
                    this.downstream.a();
                } finally {
                    if (previous != null) {
                        previous.e();
                    }
                }
            }
        }
    }

    public final void onError(Throwable th) {
        boolean delivered;
        Throwable error;
        // A null throwable is replaced by a NullPointerException, so downstream never receives a
        // null error.
        if (th == null) {
            error = new NullPointerException("onError called with null. Null values are generally not allowed in 2.x operators and sources.");
        } else {
            error = th;
        }
        Object current = get();
        pc.b_2 disposed = pc.b_2.DISPOSED;
        mc.b_2 previous;
        // An error arriving after a terminal call or after e does not reach downstream; it goes to
        // nb.a_2.A below instead.
        if (current == disposed || (previous = (mc.b_2) getAndSet(disposed)) == disposed) {
            delivered = false;
        } else {
            try {
                this.downstream.onError(error);
            } finally {
                if (previous != null) {
                    previous.e();
                }
            }
            delivered = true;
        }
        if (!delivered) {
            nb.a_2.A(th);
        }
    }

    @Override
    public final void e() {
        pc.b_2.a(this);
    }

    @Override
    public final String toString() {
        return String.format("%s{%s}", new Object[]{CallbackCompletableObserver.class.getSimpleName(), super.toString()});
    }
}
