/*
 * Turns a click on one recent file history row into an action on the hosting
 * RecentFileHistoryActivity. The activity, item and kind are fixed at construction. The
 * one-argument entry point c casts its argument to View and passes it to onClick, which does the
 * split on kind; an argument that is not a View fails that cast.
 */
package app.history;

import kotlin.jvm.internal.Intrinsics;

import android.content.Intent;
import android.view.View;

import app.datastore.DeferredActivityAction;
import app.services.ServiceProvider;
import app.tts.DialogAction;

import com.veltebex.readbook.db.FileHistoryItem;
import com.veltebex.readbook.ui.misc.RecentFileHistoryActivity;

// Click handler for a file history entry: kind 0 returns the entry to the caller, any other kind opens a dialog
public final class FileHistoryClickHandler extends qd.h_2 implements pd.l_2 {

    public final int kind;
    public final RecentFileHistoryActivity activity;
    public final FileHistoryItem item;

    public FileHistoryClickHandler(RecentFileHistoryActivity recentFileHistoryActivity, FileHistoryItem fileHistoryItem, int kind) {
        super(1);
        this.kind = kind;
        this.activity = recentFileHistoryActivity;
        this.item = fileHistoryItem;
    }

    public final void onClick(View view) {
        switch (kind){
            case 0:
                Intrinsics.checkNotNullParameter(view, "it");
                RecentFileHistoryActivity recentFileHistoryActivity = this.activity;
                int defaultInt = RecentFileHistoryActivity.DEFAULT_INT;
                FileHistoryItem fileHistoryItem = this.item;
                recentFileHistoryActivity.getClass();
                Intent intent = new Intent();
                intent.putExtra("BUNDLE_ITEM", fileHistoryItem);
                // -1 is Activity.RESULT_OK, and the Intent carries the item under the key
                // "BUNDLE_ITEM", so the starting screen reads the pick from its result under that
                // key.
                recentFileHistoryActivity.setResult(-1, intent);
                // Finishing right after setting the result closes the history screen and hands
                // that Intent back to the activity that started it for a result.
                recentFileHistoryActivity.finish();
                return;
            default:
                Intrinsics.checkNotNullParameter(view, "it");
                RecentFileHistoryActivity recentFileHistoryActivity2 = this.activity;
                int defaultInt2 = RecentFileHistoryActivity.DEFAULT_INT;
                FileHistoryItem fileHistoryItem2 = this.item;
                recentFileHistoryActivity2.getClass();
                // The delete confirmation receives a DeferredActivityAction holding this activity
                // and item, and this handler itself changes nothing about the entry.
                DialogAction.showDeleteConfirm(recentFileHistoryActivity2, new DeferredActivityAction(4, recentFileHistoryActivity2, fileHistoryItem2), ServiceProvider.EMPTY);
                return;
        }

    }

    /**
     * Both branches behave the same: they delegate to onClick, which makes the real split on kind,
     * and they return gd.h_2.a.
     */
    @Override
    public final Object c(Object obj) {
        View view = (View) obj;
        switch (kind){
            case 0:
                onClick(view);
                return gd.h_2.a;
            default:
                onClick(view);
                return gd.h_2.a;
        }
    }
}
