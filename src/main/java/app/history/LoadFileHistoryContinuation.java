/*
 * Continuation for RecentFileHistoryViewModel.loadItem. When resumed through l, it saves the
 * incoming value in result and calls loadItem again with itself as the continuation, passing null
 * and 0L, so the suspended call resumes from its saved state.
 */
package app.history;

import qd.n_2;

public final class LoadFileHistoryContinuation extends ld.c_2 {
    public Object result;
    public n_2 pending;
    public int labelBits;
    public final RecentFileHistoryViewModel owner;

    public LoadFileHistoryContinuation(RecentFileHistoryViewModel recentFileHistoryViewModel, jd.d_2 completion) {
        super(completion);
        this.owner = recentFileHistoryViewModel;
    }

    @Override
    public final Object l(Object obj) {
        this.result = obj;
        // marks the continuation as resumed before re-entering the suspend function
        this.labelBits |= Integer.MIN_VALUE;
        return this.owner.loadItem(null, 0L, this);
    }
}
