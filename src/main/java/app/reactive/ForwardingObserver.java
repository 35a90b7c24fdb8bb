/*
 * Reduces an upstream sequence to a single Boolean. It sends TRUE as soon as predicate.f accepts
 * an element and FALSE if the upstream completes first. kind 0 casts downstream to kc.n_2 and
 * delivers the result with d followed by a; any other kind casts it to kc.s_2 and delivers it with
 * c. The done flag makes the result one-shot, so elements and completions after a decision are
 * dropped, and later errors are handed to nb.a_2.A.
 */
package app.reactive;

import com.google.android.gms.internal.measurement.n0_2;

public final class ForwardingObserver implements kc.n_2, mc.b_2 {
    public mc.b_2 upstream;
    public boolean done;
    public final Object downstream;
    public final oc.d_2 predicate;
    public final int kind;

    public ForwardingObserver(Object downstream, oc.d_2 predicate, int kind) {
        this.kind = kind;
        this.downstream = downstream;
        this.predicate = predicate;
    }


    @Override
    public final void a() {
        switch (kind) {
            case 0 -> {
                // Completion without a prior match means no element passed, so FALSE is sent,
                // unless done shows that TRUE already went out.
                if (!done) {
                    done = true;
                    kc.n_2 observer = (kc.n_2) (downstream);
                    observer.d(Boolean.FALSE);
                    observer.a();
                }
            }
            default -> {
                if (!done) {
                    done = true;
                    kc.s_2 observer = (kc.s_2) (downstream);
                    observer.c(Boolean.FALSE);
                }
            }
        }
    }

    @Override
    public final void b(mc.b_2 disposable) {


        switch (kind) {
            case 0 -> {
                // When pc.b_2.f returns true, the disposable is stored and this object, not the
                // upstream, is given to the downstream, so a downstream call to e() reaches the
                // upstream through this class.
                if (pc.b_2.f(this.upstream, disposable)) {
                    this.upstream = disposable;
                    kc.n_2 observer = (kc.n_2) (downstream);
                    observer.b(this);
                }
            }
            default -> {
                if (pc.b_2.f(this.upstream, disposable)) {
                    this.upstream = disposable;
                    kc.s_2 observer = (kc.s_2) (downstream);
                    observer.b(this);
                }
            }
        }
    }

    @Override
    public final void d(Object object) {
        final oc.d_2 predicate = this.predicate;

        switch (kind) {
            case 0 -> {
                if (done) {
                    return;
                }
                try {
                    if (!predicate.f(object)) {
                        return;
                    }
                } catch (Throwable exception) {
                    // If the predicate throws, the upstream is disposed and the exception goes
                    // through onError, which sets done and passes it downstream.
                    n0_2.D(exception);
                    this.upstream.e();
                    this.onError(exception);
                    return;
                }
                // Example: with predicate x > 2 and elements 1, 3, 5, element 1 is skipped,
                // element 3 sets done and sends TRUE, and element 5 returns at the done check.
                // done is set before disposing, so signals that arrive during disposal are
                // ignored.
                this.done = true;
                this.upstream.e();
                kc.n_2 observer = (kc.n_2) (downstream);
                observer.d(Boolean.TRUE);
                observer.a();
            }
            default -> {
                if (done) {
                    return;
                }
                try {
                    if (!predicate.f(object)) {
                        return;
                    }
                } catch (Throwable exception) {
                    n0_2.D(exception);
                    this.upstream.e();
                    this.onError(exception);
                    return;
                }
                this.done = true;
                this.upstream.e();
                kc.s_2 observer = (kc.s_2) (downstream);
                observer.c(Boolean.TRUE);
            }
        }
    }

    @Override
    public final void e() {
        switch (kind) {
            case 0 -> this.upstream.e();
            default -> this.upstream.e();
        }
    }

    @Override
    public final void onError(Throwable throwable) {
        switch (kind) {
            case 0 -> {
                // An error after the result was sent is not passed downstream but goes to
                // nb.a_2.A.
                if (this.done) {
                    nb.a_2.A(throwable);
                } else {
                    this.done = true;
                    kc.n_2 observer = (kc.n_2) (downstream);
                    observer.onError(throwable);
                }
            }
            default -> {
                if (this.done) {
                    nb.a_2.A(throwable);
                } else {
                    this.done = true;
                    kc.s_2 observer = (kc.s_2) (downstream);
                    observer.onError(throwable);
                }
            }
        }
    }

}
