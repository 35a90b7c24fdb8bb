/*
 * Passes a single value from a Maybe to an Observable downstream, keeping its state as int values
 * in what it inherits from sc.b_2. If downstream calls i with bit 2 set, the state becomes 8. c
 * then parks the value and emits null, and downstream pulls the value with poll. Otherwise c
 * pushes the value straight through. After a value, completion follows unless e has set the state
 * to 4.
 */
package app.reactive.internal;

public final class QueueingObserver extends sc.b_2 implements kc.j_2 {

    public Object value;
    public final kc.n_2 downstream;
    public mc.b_2 upstream;

    public QueueingObserver(kc.n_2 observer) {
        this.downstream = observer;
    }

    @Override
    public final void a() {
        int i = get();
        // 54 covers the finished, disposed, value-ready and consumed states
        if ((i & 54) == 0) {
            lazySet(2);
            this.downstream.a();
        }
    }

    @Override
    public final void b(mc.b_2 disposable) {
        if (pc.b_2.f(this.upstream, disposable)) {
            this.upstream = disposable;
            this.downstream.b(this);
        }
    }

    @Override
    public final void c(Object obj) {
        int i = get();
        if ((i & 54) == 0) {
            kc.n_2 observer = this.downstream;
            // Example after i(2): c(v) stores v, moves to 16 and calls d(null). poll then returns
            // v and moves to 32.
            if (i == 8) {
                this.value = obj;
                lazySet(16);
                obj = null;
            } else {
                lazySet(2);
            }
            observer.d(obj);
            // Completion is skipped only when e ran during d and left the state at 4.
            if (get() != 4) {
                this.downstream.a();
            }
        }
    }

    @Override
    public final void clear() {
        lazySet(32);
        this.value = null;
    }

    @Override
    public final void e() {
        set(4);
        this.value = null;
        this.upstream.e();
    }

    @Override
    public final int i(int i) {
        if ((i & 2) == 0) {
            return 0;
        }
        lazySet(8);
        return 2;
    }

    @Override
    public final boolean isEmpty() {
        return get() != 16;
    }

    @Override
    public final void onError(Throwable th) {
        // An error after the state has left the initial and 8 states goes to nb.a_2.A, not
        // downstream.
        if ((get() & 54) != 0) {
            nb.a_2.A(th);
            return;
        }
        lazySet(2);
        this.downstream.onError(th);
    }

    @Override
    public final Object poll() {
        if (get() != 16) {
            return null;
        }
        Object obj = this.value;
        this.value = null;
        lazySet(32);
        return obj;
    }
}
