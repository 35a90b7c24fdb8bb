/*
 * Completes at once without emitting: each subscriber gets pc.c_2.INSTANCE through b and is then
 * completed through a, and call() returns null.
 */
package app.reactive;

public final class EmptyObservable extends kc.l_2 implements rc.g_2 {
    public static final EmptyObservable EMPTY = new EmptyObservable();

    @Override
    public final void e(kc.n_2 observer) {
        observer.b(pc.c_2.INSTANCE);
        observer.a();
    }

    @Override
    public final Object call() {
        return null;
    }
}
