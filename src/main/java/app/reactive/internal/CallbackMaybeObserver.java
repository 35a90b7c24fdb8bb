/*
 * One class with two Maybe observer behaviours, chosen by kind at construction. Kind 0 runs plain
 * callbacks for success, error and completion. It marks the reference DISPOSED before each one,
 * and passes any exception a callback throws to nb.a_2.A instead of rethrowing it. Kind 1 maps
 * each success value to a new kc.k_2 source, subscribes a MappedSourceObserver to it, and forwards
 * completion and errors straight to the downstream held in target.
 */
package app.reactive.internal;

import app.tts.DialogAction;

import com.google.android.gms.internal.measurement.n0_2;

import java.util.concurrent.atomic.AtomicReference;

public final class CallbackMaybeObserver extends AtomicReference implements kc.j_2, mc.b_2 {
    /**
     * 0 selects the callback form and 1 the mapping form. Every method switches on it, and the
     * roles of the three object fields change with it.
     */
    public final int kind;
    public final Object mapper;
    public final Object target;
    /**
     * Not final, because kind 1 stores the upstream disposable here in b, while kind 0 keeps its
     * completion action here.
     */
    public Object upstream;

    /**
     * Callback form: target holds bc.k_2.l, called with the value in c; mapper holds bc.k_2.m,
     * called with the error; upstream holds bc.k_2.k, run in a.
     */
    public CallbackMaybeObserver() {
        super();
        qc.a_2 successCallback = bc.k_2.l;
        qc.a_2 errorCallback = bc.k_2.m;
        DialogAction completeCallback = bc.k_2.k;
        this.kind = 0;
        this.target = successCallback;
        this.mapper = errorCallback;
        this.upstream = completeCallback;
    }

    @Override
    public final void a() {
        switch (kind){
            case 0:
                // The reference is marked DISPOSED before the action runs, whether or not the
                // action then throws.
                lazySet(pc.b_2.DISPOSED);
                try {
                    ((oc.a_2) this.upstream).run();
                    return;
                } catch (Throwable th) {
                    n0_2.D(th);
                    nb.a_2.A(th);
                    return;
                }
            default:
                ((kc.j_2) this.target).a();
                return;
        }
    }

    @Override
    public final void b(mc.b_2 disposable) {
        switch (kind){
            case 0:
                pc.b_2.d(this, disposable);
                return;
            default:
                // Only a disposable accepted by pc.b_2.f is stored, and only then does downstream
                // receive this object through b.
                if (pc.b_2.f((mc.b_2) this.upstream, disposable)) {
                    this.upstream = disposable;
                    ((kc.j_2) this.target).b(this);
                    return;
                }
                return;
        }
    }

    @Override
    public final void c(Object obj) {
        switch (kind){
            case 0:
                lazySet(pc.b_2.DISPOSED);
                try {
                    ((oc.b_2) this.target).a(obj);
                    return;
                } catch (Throwable th) {
                    n0_2.D(th);
                    nb.a_2.A(th);
                    return;
                }
            default:
                kc.k_2 mappedSource;
                try {
                    // An exception from the mapper, or from the n0_2.A check, goes to downstream
                    // as onError, and nothing is subscribed.
                    Object apply = ((oc.c_2) this.mapper).apply(obj);
                    n0_2.A("The mapper returned a null MaybeSource", apply);
                    mappedSource = (kc.k_2) apply;
                } catch (Exception e) {
                    n0_2.D(e);
                    ((kc.j_2) this.target).onError(e);
                    return;
                }
                // If this was disposed while the mapper ran, the mapped source is never
                // subscribed.
                if (!isDisposed()) {
                    MappedSourceObserver mappedSourceObserver = new MappedSourceObserver(this);
                    ((kc.h_2) mappedSource).f(mappedSourceObserver);
                }
                return;
        }
    }

    public final boolean isDisposed() {
        switch (kind){
            case 0:
                return pc.b_2.b((mc.b_2) get());
            default:
                return pc.b_2.b((mc.b_2) get());
        }
    }

    @Override
    public final void e() {
        switch (kind){
            case 0:
                pc.b_2.a(this);
                return;
            default:
                // Kind 1 also calls e on the upstream saved by b, so it expects b to have run
                // first.
                pc.b_2.a(this);
                ((mc.b_2) this.upstream).e();
                return;
        }
    }

    @Override
    public final void onError(Throwable th) {
        switch (kind){
            case 0:
                lazySet(pc.b_2.DISPOSED);
                try {
                    ((oc.b_2) this.mapper).a(th);
                    return;
                } catch (Throwable th2) {
                    n0_2.D(th2);
                    // Both the original error th and the callback's own exception th2 are passed
                    // on together through nc.a_2, not only th2.
                    nb.a_2.A(new nc.a_2(th, th2));
                    return;
                }
            default:
                ((kc.j_2) this.target).onError(th);
                return;
        }
    }

    /**
     * Mapping form: upstream stays null until b stores the upstream disposable.
     */
    public CallbackMaybeObserver(kc.j_2 downstream, oc.c_2 mapper) {
        super();
        this.kind = 1;
        this.target = downstream;
        this.mapper = mapper;
    }
}
