/*
 * Observable with two source kinds. Kind 0 wraps a kc.k_2 and subscribes a QueueingObserver to it,
 * so a single value can reach an Observable downstream. Any other kind emits each element of an
 * Iterable in order on the subscribing thread and then completes. It gives the downstream a wc.o_2
 * as its disposable and stops as soon as that object's v field is true.
 */
package app.reactive.internal;

import com.google.android.gms.internal.measurement.n0_2;

import java.util.Iterator;

public final class IterableSourceObservable extends kc.l_2 {

    public final int kind;

    /**
     * Kind 0 expects obj to be a kc.k_2, and any other kind expects an Iterable. A mismatch fails
     * its cast only at subscription.
     */
    public IterableSourceObservable(int i, Object obj) {
        super();
        this.kind = i;
        this.source = obj;
    }

    public final Object source;

    @Override
    public final void e(kc.n_2 observer) {
        switch (kind){
            case 0:
                kc.k_2 maybeSource = (kc.k_2) this.source;
                QueueingObserver queueingObserver = new QueueingObserver(observer);
                ((kc.h_2) maybeSource).f(queueingObserver);
                return;
            default:
                pc.c_2 emptyDisposable = pc.c_2.INSTANCE;
                Iterator it;
                boolean hasNext;
                // If iterator() or the first hasNext throws, the observer still gets b before
                // onError, the same order as on every other path.
                try {
                    it = ((Iterable) this.source).iterator();
                    hasNext = it.hasNext();
                } catch (Throwable th) {
                    n0_2.D(th);
                    observer.b(emptyDisposable);
                    observer.onError(th);
                    return;
                }
                // An empty Iterable sends b and then a with no values, so an empty list completes
                // at once.
                if (!hasNext) {
                    observer.b(emptyDisposable);
                    observer.a();
                    return;
                }
                wc.o_2 iterableDisposable = new wc.o_2(observer, it);
                observer.b(iterableDisposable);
                // If w is already true after b, this method makes no further calls to the
                // observer.
                if (iterableDisposable.w) {
                    return;
                }
                boolean hasMore;
                // For a list [x, y], the loop sends x, sees hasNext true, sends y, sees hasNext
                // false and then completes. v is checked before each next and after each d, so a
                // dispose during d stops it early.
                do {
                    if (iterableDisposable.v) {
                        return;
                    }
                    Object next;
                    try {
                        next = iterableDisposable.u.next();
                        // An exception from next or from the n0_2.A check ends the stream with
                        // onError and no completion.
                        n0_2.A("The iterator returned a null value", next);
                    } catch (Throwable th) {
                        n0_2.D(th);
                        iterableDisposable.t.onError(th);
                        return;
                    }
                    iterableDisposable.t.d(next);
                    if (iterableDisposable.v) {
                        return;
                    }
                    try {
                        hasMore = iterableDisposable.u.hasNext();
                    } catch (Throwable th) {
                        n0_2.D(th);
                        iterableDisposable.t.onError(th);
                        return;
                    }
                } while (hasMore);
                // v is checked once more after the last hasNext, so a dispose at that point
                // suppresses completion.
                if (!iterableDisposable.v) {
                    iterableDisposable.t.a();
                }
                return;
        }
    }
}
