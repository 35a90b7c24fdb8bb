/*
 * Shows the stored bookmarks in a list, which can be narrowed to the bookmarks of the file that is
 * open now. onCreate builds the view binding by hand, wires the close button and the filter radio
 * group, observes the view model's bookmark LiveData, and then asks the view model to load. The
 * bookmarks field is the state shared between the LiveData callback and updateList. Each delivered
 * list is stored there, and updateList turns it into the shown list, the count text and a new
 * adapter.
 */
package com.veltebex.readbook.ui.bookmark;

import kotlin.jvm.internal.Intrinsics;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

import app.bookmark.BookmarkFilterListener;
import app.bookmark.BookmarkViewModel;
import app.bookmark.CallbackWrapper;
import app.bookmark.ItemAdapter;

import common.SingleClickKt;

import com.veltebex.readbook.R;
import com.veltebex.readbook.databinding.ActivityBookmarkBinding;
import com.veltebex.readbook.db.BookmarkItem;
import com.veltebex.readbook.db.FileHistoryItem;
import com.veltebex.readbook.ui.base.BaseActivity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Reflection;

import state.CurrentFile;

import androidx.viewbinding.ViewBindings;

public final class BookmarkActivity extends BaseActivity {
    /**
     * Assigned only in onCreate. If updateList runs while it is still null, it throws
     * UninitializedPropertyAccessException naming "binding".
     */
    public ActivityBookmarkBinding binding;
    /**
     * Built in the constructor but resolved on the first getValue call, so the BookmarkViewModel
     * comes from this activity's ViewModelStore and outlives configuration changes within that
     * scope.
     */
    private final ViewModelLazy viewModel;
    /**
     * Holds the last non-null list delivered by the LiveData. It stays null until the first
     * delivery, and until then updateList returns without doing anything.
     */
    public List bookmarks;

    public static final int DEFAULT_INT = 0;

    public BookmarkActivity() {
        // The store, factory and extras are passed as method references, so they are read only
        // when the view model is first requested. getViewModelStore cannot be called before the
        // activity is attached to its Application.
        this.viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(BookmarkViewModel.class), this::getViewModelStore, this::getDefaultViewModelProviderFactory, this::getDefaultViewModelCreationExtras);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Inflated with no parent and attachToRoot false. setContentView attaches the view later.
        View v = this.getLayoutInflater().inflate(R.layout.activity_bookmark, null, false);
        // i always holds the ID of the view being looked up, so a failed lookup falls through to
        // the error with that exact ID. For example, a layout without tvDesc leaves i at
        // R.id.tvDesc, and the message ends with its resource name.
        int i = R.id.ivClose;
        ImageView ivClose = (ImageView) ViewBindings.findChildViewById(v, R.id.ivClose);
        if (ivClose != null) {
            i = R.id.list;
            RecyclerView list = (RecyclerView) ViewBindings.findChildViewById(v, R.id.list);
            if (list != null) {
                i = R.id.myGroup;
                RadioGroup myGroup = (RadioGroup) ViewBindings.findChildViewById(v, R.id.myGroup);
                if (myGroup != null) {
                    i = R.id.radioAllFile;
                    RadioButton radioAllFile = (RadioButton) ViewBindings.findChildViewById(v, R.id.radioAllFile);
                    if (radioAllFile != null) {
                        i = R.id.radioCurrentFile;
                        RadioButton radioCurrentFile = (RadioButton) ViewBindings.findChildViewById(v, R.id.radioCurrentFile);
                        if (radioCurrentFile != null) {
                            i = R.id.tvDesc;
                            TextView tvDesc = (TextView) ViewBindings.findChildViewById(v, R.id.tvDesc);
                            if (tvDesc != null) {
                                i = R.id.tvTitle;
                                TextView tvTitle = (TextView) ViewBindings.findChildViewById(v, R.id.tvTitle);
                                if (tvTitle != null) {
                                    // The layout root is cast to LinearLayout, so a different root
                                    // type would fail here with a ClassCastException.
                                    this.binding = new ActivityBookmarkBinding((LinearLayout) v, ivClose, list, myGroup, radioAllFile, radioCurrentFile, tvDesc, tvTitle);
                                    this.setContentView(this.binding.getRoot());

                                    // recycler view item divider
                                    this.binding.list.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));

                                    // close button
                                    final ImageView btnClose = this.binding.ivClose;
                                    Intrinsics.checkNotNullExpressionValue(btnClose, "binding.ivClose");
                                    // The helper takes a Kotlin function, so the lambda returns
                                    // Unit. Finishing the activity closes the screen and goes
                                    // back.
                                    SingleClickKt.setOnSingleClickListener(btnClose, view -> {
                                        this.finish();
                                        return Unit.INSTANCE;
                                    });

                                    // radio check listener for bookmark filter
                                    this.binding.myGroup.setOnCheckedChangeListener(new BookmarkFilterListener(this));

                                    // observe bookmark live data
                                    this.getViewModel().getBookmarks().observe(this, new CallbackWrapper(0, items -> {
                                        if (items != null) {
                                            this.bookmarks = (List) items;
                                            this.updateList();
                                        }
                                        return Unit.INSTANCE;
                                    }));
                                    // Starts the load. The result comes back only through the
                                    // observer registered above.
                                    this.getViewModel().loadBookmarks();
                                    return;
                                }
                            }
                        }
                    }
                }
            }
        }

        // Reached only when one of the required child views is missing from the inflated layout.
        String resourceName = v.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * The first call creates the view model or gets the existing one from the store. Later calls
     * return the same instance.
     */
    public final BookmarkViewModel getViewModel() {
        return (BookmarkViewModel) this.viewModel.getValue();
    }


    /**
     * Rebuilds the visible list from bookmarks and the radio state: every bookmark when "all
     * files" is selected, or only those matching CurrentFile.historyItem. It then refreshes the
     * count text and replaces the adapter.
     */
    public final void updateList() {
        List allBookmarks = this.bookmarks;
        // Returns silently when no list has been delivered yet.
        if (allBookmarks != null) {
            List shownBookmarks;
            ActivityBookmarkBinding activityBookmarkBinding = this.binding;
            if (activityBookmarkBinding != null) {
                // When the current-file radio button is checked, the loop below keeps only the
                // bookmarks whose file is the open one. Otherwise the whole list is used.
                if (activityBookmarkBinding.radioCurrentFile.isChecked()) {
                    Iterable bookmarkItems = (Iterable) allBookmarks;
                    Collection filtered = (Collection) (new ArrayList());
                    Iterator iterator = bookmarkItems.iterator();

                    Object element;
                    while(iterator.hasNext()) {
                        element = iterator.next();
                        BookmarkItem bookmark = (BookmarkItem) element;
                        boolean sameFile = false;
                        String filePath = bookmark.getFilePath();
                        long fileLength = bookmark.getFileLength();
                        // A bookmark with a null file path throws here instead of being skipped.
                        Intrinsics.checkNotNullParameter(filePath, "filePath");
                        FileHistoryItem currentFile = CurrentFile.historyItem;
                        // A bookmark matches only when a file is open and both its path and its
                        // length are equal. For example, a bookmark at "/a.txt" with length 100 is
                        // dropped if the open "/a.txt" has length 120. With no open file, the
                        // filtered list is empty.
                        if (currentFile != null && Intrinsics.areEqual(currentFile.getFilePath(), filePath) && currentFile.getFileLength() == fileLength) {
                            sameFile = true;
                        }

                        if (sameFile) {
                            filtered.add(element);
                        }
                    }
                    // toList copies the result, so the adapter gets its own list, separate from
                    // the field.
                    shownBookmarks = CollectionsKt.toList((Iterable) filtered);
                } else {
                    shownBookmarks = CollectionsKt.toList((Iterable) allBookmarks);
                }

                ActivityBookmarkBinding activityBookmarkBinding1 = this.binding;
                if (activityBookmarkBinding1 != null) {
                    // The count is passed twice: once as the quantity that picks the plural form,
                    // and once as the value for the format placeholder. Three bookmarks give
                    // quantity 3 and argument 3.
                    activityBookmarkBinding1.tvDesc.setText(this.getResources().getQuantityString(R.plurals.itemCount, shownBookmarks.size(), shownBookmarks.size()));
                    activityBookmarkBinding1 = this.binding;
                    RecyclerView list;
                    if (activityBookmarkBinding1 != null) {
                        list = activityBookmarkBinding1.list;
                        // A new adapter is installed on every call, so each filter change or data
                        // change rebinds the whole list.
                        list.setAdapter(new ItemAdapter(this, shownBookmarks));
                    } else {
                        // Unreachable in normal use, because binding was already checked above in
                        // this method.
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        }
    }
}
