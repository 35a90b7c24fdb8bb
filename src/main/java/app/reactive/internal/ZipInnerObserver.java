/*
 * Observes one source of a zip on behalf of ZipCoordinator, identified by its index. A value goes
 * into the shared values array at that index. A completion without a value, or an error, ends the
 * whole zip: the first such event calls cancelOthers and notifies downstream. b stores the
 * upstream disposable in the AtomicReference this class extends.
 */
package app.reactive.internal;

import com.google.android.gms.internal.measurement.n0_2;

import java.util.concurrent.atomic.AtomicReference;

public final class ZipInnerObserver extends AtomicReference implements kc.j_2 {

    public final ZipCoordinator parent;
    public final int index;

    public ZipInnerObserver(ZipCoordinator zipCoordinator, int i) {
        this.parent = zipCoordinator;
        this.index = i;
    }

    @Override
    public final void a() {
        ZipCoordinator zipCoordinator = this.parent;
        // A source that completes without a value leaves its slot empty, so the zip can never
        // combine, and the zip ends here. If it has already ended, nothing happens.
        if (zipCoordinator.getAndSet(0) > 0) {
            zipCoordinator.cancelOthers(this.index);
            zipCoordinator.downstream.a();
        }
    }

    @Override
    public final void b(mc.b_2 disposable) {
        pc.b_2.d(this, disposable);
    }

    @Override
    public final void c(Object obj) {
        ZipCoordinator zipCoordinator = this.parent;
        kc.j_2 downstream = zipCoordinator.downstream;
        boolean z = true;
        int i = this.index;
        Object[] objArr = zipCoordinator.values;
        // Each index writes only its own slot. With 2 sources, the count goes from 2 to 1 on the
        // first value and from 1 to 0 on the second, which triggers the zipper.
        objArr[i] = obj;
        // the last inner source to deliver a value combines all of them
        if (zipCoordinator.decrementAndGet() == 0) {
            try {
                Object apply = zipCoordinator.zipper.apply(objArr);
                n0_2.A("The zipper returned a null value", apply);
                obj = apply;
                // z stays true when the zipper throws, so downstream gets either onError or c,
                // never both.
                z = false;
            } catch (Throwable th) {
                n0_2.D(th);
                downstream.onError(th);
            }
            if (!z) {
                downstream.c(obj);
            }
        }
    }

    @Override
    public final void onError(Throwable th) {
        ZipCoordinator zipCoordinator = this.parent;
        // An error that arrives after the zip has ended goes to nb.a_2.A instead of downstream.
        if (zipCoordinator.getAndSet(0) > 0) {
            zipCoordinator.cancelOthers(this.index);
            zipCoordinator.downstream.onError(th);
            return;
        }
        nb.a_2.A(th);
    }
}
