/*
 * Defers one of four activity actions until invoke is called: removing a bookmark, loading text
 * into the reader from a String or from a FileUriItem, or removing a history entry. The type given
 * at construction picks the action. The context and value must be the activity and payload that
 * action casts them to. The two removals launch coroutines in the activity's lifecycle scope, so
 * destroying the activity cancels them, while the two loads call loadText directly on the calling
 * thread.
 */
package app.datastore;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;

import app.bookmark.RemoveBookmarkCoroutineKt;


import com.veltebex.readbook.databinding.ActivityMainBinding;
import com.veltebex.readbook.core.CustomTextView;
import com.veltebex.readbook.data.FileUriItem;
import com.veltebex.readbook.db.BookmarkItem;
import com.veltebex.readbook.db.FileHistoryItem;
import com.veltebex.readbook.ui.bookmark.BookmarkActivity;
import com.veltebex.readbook.ui.main.MainActivity;
import com.veltebex.readbook.ui.misc.RecentFileHistoryActivity;

import app.history.RemoveHistoryItemAction;

import java.io.File;

import app.ui.controls.MenuActionHandler;

import androidx.lifecycle.LifecycleOwnerKt;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * The arity 0 passed to Lambda matches Function0, since the action takes no arguments and is run
 * through invoke.
 */
public final class DeferredActivityAction extends Lambda implements Function0 {

    /**
     * 1, 2 and 3 pick their own cases; any other value, 0 or negative included, falls to the
     * history removal.
     */
    public final int type;
    /**
     * Cast to the activity class of the chosen case only when runAction runs, so a mismatch throws
     * ClassCastException then and not here.
     */
    public final Context context;
    /**
     * A BookmarkItem for type 1, a String for 2, a FileUriItem for 3 and a FileHistoryItem for any
     * other type.
     */
    public final Object value;

    public DeferredActivityAction(int type, Context context, Object value) {
        super(0);
        this.type = type;
        this.context = context;
        this.value = value;
    }

    public final void runAction() {
        int type = this.type;
        Object value = this.value;
        Context context = this.context;
        switch (type) {
            case 1: {
                BookmarkActivity activity = (BookmarkActivity) context;
                // removeBookmark suspends until its IO delete has joined, and only then reloads
                // the list.
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, cont) -> RemoveBookmarkCoroutineKt.removeBookmark(activity, (BookmarkItem) value, cont));
                return;
            }
            case 2: {
                MainActivity activity = (MainActivity) context;
                ActivityMainBinding binding = activity.binding;
                // A null binding means the property was never assigned; the call throws
                // UninitializedPropertyAccessException naming binding and never returns.
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding.textView.loadText((String) value, new MenuActionHandler(activity, 0));
                return;
            }
            case 3: {
                MainActivity activity = (MainActivity) context;
                ActivityMainBinding binding = activity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                CustomTextView textView = binding.textView;
                FileUriItem item = (FileUriItem) value;
                // Same load as type 2, with the text read from the FileUriItem instead of passed
                // in.
                textView.loadText(item.getTextData(), new MenuActionHandler(activity, 0));
                return;
            }
            default: {
                RecentFileHistoryActivity activity = (RecentFileHistoryActivity) context;
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, cont) -> new RemoveHistoryItemAction(activity, (FileHistoryItem) value).invoke(cont));
                return;
            }
        }
    }

    @Override
    public final Object invoke() {
        // Every type runs runAction and returns Unit, so for types 1 and the default the launched
        // coroutine may still be running when this returns.
        Unit unit = Unit.INSTANCE;
        switch (type) {
            case 1:
                runAction();
                return unit;
            case 2:
                runAction();
                return unit;
            case 3:
                runAction();
                return unit;
            default:
                runAction();
                return unit;
        }
    }
}
