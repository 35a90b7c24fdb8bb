/*
 * Maybe source with two kinds. Kind 0 takes an n6.i_2 and an Executor from the u and v fields of
 * an androidx.fragment.app.f_2 holder. It registers two q9.w_2 listeners bound to a
 * CallbackCompletableObserver on that executor, and that observer relays the result to the
 * subscriber. Any other kind subscribes a kc.b_2 with a CompletableToMaybeObserver wrapping the
 * subscriber.
 */
package app.reactive.internal;

import com.google.android.gms.internal.measurement.n0_2;

import java.util.concurrent.Executor;

public final class TaskSourceObservable extends kc.h_2 {
    public final int kind;
    public final Object source;

    public TaskSourceObservable(int i, Object obj) {
        super();
        this.kind = i;
        this.source = obj;
    }

    @Override
    public final void g(kc.j_2 observer) {
        Object obj = this.source;
        switch (kind){
            case 0:
                CallbackCompletableObserver callbackCompletableObserver = new CallbackCompletableObserver(observer);
                // The subscriber gets its disposable before the holder is cast or the listeners
                // are registered, so a throw at that point still reaches it through onError after
                // b.
                observer.b(callbackCompletableObserver);
                try {
                    androidx.fragment.app.f_2 taskHolder = (androidx.fragment.app.f_2) obj;
                    n6.i_2 task = (n6.i_2) taskHolder.u;
                    Executor executor = (Executor) taskHolder.v;
                    task.d(executor, new q9.w_2(callbackCompletableObserver));
                    task.c(executor, new q9.w_2(callbackCompletableObserver));
                    return;
                } catch (Throwable th) {
                    n0_2.D(th);
                    callbackCompletableObserver.onError(th);
                    return;
                }
            default:
                kc.b_2 completableSource = (kc.b_2) obj;
                completableSource.c(new CompletableToMaybeObserver(observer));
                return;
        }
    }
}
