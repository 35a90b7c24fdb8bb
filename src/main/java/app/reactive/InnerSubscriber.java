/*
 * Subscribes to one inner source for a parent h_2 and feeds its values into the parent's
 * serialized emission. Values go straight to parent.t when the parent's counter is 0; otherwise
 * they are buffered in queue, and whichever thread raised the counter from 0 calls parent.h.
 */
package app.reactive;

import java.util.concurrent.atomic.AtomicReference;

import app.reactive.h_2;

public final class InnerSubscriber extends AtomicReference implements kc.n_2 {
    public volatile rc.i_2 queue;
    public volatile boolean done;
    public final long prefetch;
    public int sourceMode;
    public final h_2 parent;

    public InnerSubscriber(h_2 parent, long prefetch) {
        this.prefetch = prefetch;
        this.parent = parent;
    }

    @Override
    public final void a() {


        this.done = true;
        this.parent.g();
    }

    @Override
    public final void b(mc.b_2 disposable) {
        if (pc.b_2.d(this, disposable) && (disposable instanceof rc.d_2)) {
            rc.e_2 fusedQueue = (rc.d_2) disposable;
            // For an rc.d_2 disposable, i(7) picks the mode. Mode 1 stores the queue, marks this
            // subscriber done and calls parent.g at once. Mode 2 only stores the queue, and later
            // d calls just call parent.g. Any other mode leaves sourceMode at 0.
            int mode = fusedQueue.i(7);
            if (mode == 1) {
                this.sourceMode = mode;
                queue = fusedQueue;
                this.done = true;
                this.parent.g();
                return;
            }
            if (mode == 2) {
                this.sourceMode = mode;
                queue = fusedQueue;
            }
        }
    }

    @Override
    public final void d(Object object) {
        if (this.sourceMode != 0) {
            this.parent.g();
            return;
        }
        h_2 parent = this.parent;
        // emit directly when no other emission is running, otherwise queue the value
        if (parent.get() == 0 && parent.compareAndSet(0, 1)) {
            parent.t.d(object);
            // If other values were queued while this thread emitted, the counter stays above zero
            // and this thread goes on to parent.h.
            if (parent.decrementAndGet() == 0) {
                return;
            }
        } else {
            rc.i_2 queue = this.queue;
            if (queue == null) {
                queue = new yc.b_2(parent.x);
                this.queue = queue;
            }
            queue.offer(object);
            // getAndIncrement returning 0 means no emitter was active, so this thread must call
            // parent.h itself; otherwise the active emitter sees the higher count.
            if (parent.getAndIncrement() != 0) {
                return;
            }
        }
        parent.h();
    }

    @Override
    public final void onError(Throwable throwable) {
        final h_2 parent = this.parent;
        final cd.b_2 errors = parent.A;
        errors.getClass();
        if (cd.d_2.a(errors, throwable)) {
            if (!parent.v) {
                parent.f();
            }
            done = true;
            this.parent.g();
        } else {
            nb.a_2.A(throwable);
        }
    }
}
