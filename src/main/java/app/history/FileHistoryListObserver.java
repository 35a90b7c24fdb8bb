/*
 * Callback whose argument type depends on kind. Kind 0 takes a View and finishes
 * RecentFileHistoryActivity. Any other kind takes the loaded history list and redraws the
 * activity's list screen. It writes a plural count into the TextView in binding.fourth and puts a
 * new ItemAdapter over that list into the RecyclerView in binding.third. An argument of the wrong
 * type fails its cast.
 */
package app.history;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.bookmark.ItemAdapter;
import app.databinding.BookmarkItemBinding;

import com.veltebex.readbook.R;
import com.veltebex.readbook.ui.misc.RecentFileHistoryActivity;

import java.util.List;

public final class FileHistoryListObserver extends qd.h_2 implements pd.l_2 {

    public final int kind;
    public final RecentFileHistoryActivity activity;

    public FileHistoryListObserver(RecentFileHistoryActivity recentFileHistoryActivity, int kind) {
        super(1);
        this.kind = kind;
        this.activity = recentFileHistoryActivity;
    }

    @Override
    public final Object c(Object obj) {
        gd.h_2 unit = gd.h_2.a;
        switch (kind){
            case 0:
                View view = (View) obj;
                Intrinsics.checkNotNullParameter(view, "it");
                this.activity.finish();
                return unit;
            default:
                List list = (List) obj;
                // A null list is skipped, so the previous count and adapter stay on screen.
                if (list != null) {
                    RecentFileHistoryActivity recentFileHistoryActivity = this.activity;
                    // The plural form and the formatted number both come from list.size(). In
                    // English a size of 1 picks the singular form, and 0 or 3 pick the plural
                    // form, each with that number written into the text.
                    BookmarkItemBinding bookmarkItemBinding = recentFileHistoryActivity.binding;
                    if (bookmarkItemBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((TextView) bookmarkItemBinding.fourth).setText(recentFileHistoryActivity.getResources().getQuantityString(R.plurals.itemCount, list.size(), Integer.valueOf(list.size())));
                    // A new adapter is built for each list instead of updating the old one, so
                    // each emission replaces the whole RecyclerView contents.
                    BookmarkItemBinding bookmarkItemBinding2 = recentFileHistoryActivity.binding;
                    if (bookmarkItemBinding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((RecyclerView) bookmarkItemBinding2.third).setAdapter(new ItemAdapter(recentFileHistoryActivity, list));
                }
                return unit;
        }

    }
}
