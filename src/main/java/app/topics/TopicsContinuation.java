/*
 * When resumed through l, this continuation saves the result and calls g_2.K for its owner,
 * passing itself as the continuation.
 */
package app.topics;

import ld.c_2;

import app.topics.g_2;

public final class TopicsContinuation extends c_2 {
    public g_2 manager;
    public Object result;
    public int state;
    public final g_2 owner;
    public TopicsContinuation(g_2 owner, jd.d_2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object l(Object result) {
        this.result = result;
        // Setting the top bit leaves the lower bits of state unchanged.
        state |= Integer.MIN_VALUE;
        return g_2.K(owner, null, this);
    }
}
