/*
 * Base for kc.h_2 sources built over one upstream kc.k_2, which is kept in source.
 */
package app.reactive.internal;

public abstract class AbstractSourceObservable extends kc.h_2 {

    public final kc.k_2 source;

    public AbstractSourceObservable(kc.k_2 source) {
        this.source = source;
    }
}
