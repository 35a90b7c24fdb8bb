/*
 * Shared singleton source. Subscribing gives the observer pc.c_2.INSTANCE through b and then calls
 * a, in that order, and call returns null.
 */
package app.reactive.internal;

// Completes right away without emitting a value
public final class EmptyMaybeSource extends kc.h_2 implements rc.g_2 {
    public static final EmptyMaybeSource INSTANCE = new EmptyMaybeSource();

    @Override
    public final Object call() {
        return null;
    }

    @Override
    public final void g(kc.j_2 observer) {
        observer.b(pc.c_2.INSTANCE);
        observer.a();
    }
}
