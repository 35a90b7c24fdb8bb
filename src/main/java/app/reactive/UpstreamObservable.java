/*
 * Base class for kc.l_2 subclasses that keep in source the kc.m_2 they subscribe to.
 */
package app.reactive;

public abstract class UpstreamObservable extends kc.l_2 {
    public final kc.m_2 source;

    public UpstreamObservable(kc.m_2 source) {
        this.source = source;
    }
}
