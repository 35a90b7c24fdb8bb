/*
 * Subscribes each observer to source through a wrapper chosen by kind. Kind 0 uses a
 * ForwardingObserver of kind 0, which reduces the stream to one Boolean. Any other kind uses a
 * TransformSubscriber of kind 0, which forwards only the elements the predicate accepts.
 */
package app.reactive;

public final class SubscribingObservable extends UpstreamObservable {
    public final int kind;
    public final oc.d_2 predicate;

    public SubscribingObservable(kc.m_2 source, oc.d_2 predicate, int kind) {
        super(source);
        this.kind = kind;
        this.predicate = predicate;
    }

    @Override
    public final void e(kc.n_2 observer) {
        kc.m_2 source = this.source;
        oc.d_2 predicate = this.predicate;
        switch (kind) {
            case 0 -> {
                ForwardingObserver forwardingObserver = new ForwardingObserver(observer, predicate, 0);
                ((kc.l_2) source).c(forwardingObserver);
            }
            default -> {
                TransformSubscriber transformSubscriber = new TransformSubscriber(observer, predicate, 0);
                ((kc.l_2) source).c(transformSubscriber);
            }
        }
    }
}
