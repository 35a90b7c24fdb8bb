/*
 * Coroutine step that loads every file history row through the file history DAO and passes the
 * list to the owner's historyItems. j creates a new instance for a given continuation, and b
 * creates one that way and runs its l at once. l first calls ResultKt.throwOnFailure, so a failed
 * resume propagates instead of running the query.
 */
package app.history;

import kotlin.ResultKt;

import app.util.AppLogger;

import com.veltebex.readbook.db.FileHistoryItem;
import com.veltebex.readbook.mgr.AppDatabase;

import java.util.List;

import pd.p_2;

import yd.v_2;

public final class LoadFileHistoryCoroutine extends ld.f_2 implements p_2 {

    public final RecentFileHistoryViewModel owner;

    public LoadFileHistoryCoroutine(RecentFileHistoryViewModel recentFileHistoryViewModel, jd.d_2 continuation) {
        super(2, continuation);
        this.owner = recentFileHistoryViewModel;
    }

    @Override
    public final Object b(Object obj, Object obj2) {
        return ((LoadFileHistoryCoroutine) j((v_2) obj, (jd.d_2) obj2)).l(gd.h_2.a);
    }

    @Override
    public final jd.d_2 j(Object obj, jd.d_2 continuation) {
        return new LoadFileHistoryCoroutine(this.owner, continuation);
    }

    @Override
    public final Object l(Object obj) {
        ResultKt.throwOnFailure(obj);
        gd.f_2 lazyInstance = AppDatabase.lazyInstance;
        List<FileHistoryItem> all = AppLogger.getDatabase().fileHistoryDao().getAll();
        this.owner.historyItems.f(all);
        return gd.h_2.a;
    }
}
