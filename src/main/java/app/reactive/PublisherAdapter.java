/*
 * Wraps source with a predicate. Subscribing a kc.s_2 observer attaches a ForwardingObserver of
 * kind 1, and a() returns a kind 0 SubscribingObservable built on the same source and predicate.
 */
package app.reactive;

import com.google.android.gms.internal.ads.ui1;

import app.reactive.q_2;

public final class PublisherAdapter extends kc.r_2 implements rc.c_2 {
    public final kc.m_2 source;
    public final oc.d_2 predicate;

    public PublisherAdapter(q_2 source, ui1 predicate) {
        this.source = source;
        this.predicate = predicate;
    }

    @Override
    public final kc.l_2 a() {
        oc.d_2 predicate = this.predicate;
        kc.m_2 source = this.source;
        return new SubscribingObservable(source, predicate, 0);
    }

    @Override
    public final void c(kc.s_2 observer) {

        ForwardingObserver forwardingObserver = new ForwardingObserver(observer, predicate, 1);
        ((kc.l_2) source).c(forwardingObserver);
    }
}
