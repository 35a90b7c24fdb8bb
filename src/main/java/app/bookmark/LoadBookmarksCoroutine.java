/*
 * Coroutine body that reads every bookmark from the database and publishes the list through the
 * view model's bookmarks holder. j makes a fresh instance bound to a new continuation, and b
 * builds that instance and runs l on it right away.
 */
package app.bookmark;

import kotlin.ResultKt;

import jd.d_2;
import ld.f_2;
import pd.p_2;
import util.AppHelper;

import java.util.List;

import yd.v_2;

public final class LoadBookmarksCoroutine extends f_2 implements p_2 {
    public final BookmarkViewModel viewModel;

    public LoadBookmarksCoroutine(BookmarkViewModel bookmarkViewModel, d_2 continuation) {
        super(2, continuation);
        this.viewModel = bookmarkViewModel;
    }

    @Override
    public final d_2 j(Object obj, d_2 continuation) {
        return new LoadBookmarksCoroutine(this.viewModel, continuation);
    }

    @Override
    public final Object b(Object obj, Object obj2) {
        return ((LoadBookmarksCoroutine) j((v_2) obj, (d_2) obj2)).l(gd.h_2.a);
    }

    @Override
    public final Object l(Object obj) {
        // Rethrows if the incoming result is a failure, before any database work is done.
        ResultKt.throwOnFailure(obj);
        List all = AppHelper.getDatabase().bookmarkDao().getAll();
        this.viewModel.bookmarks.f(all);
        AppHelper.log("getAll res:" + all);
        return gd.h_2.a;
    }
}
