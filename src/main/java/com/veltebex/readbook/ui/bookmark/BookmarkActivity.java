package com.veltebex.readbook.ui.bookmark;

import ac.n0_2;

import android.os.Bundle;
import android.support.v4.media.b_2;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.RecyclerView;

import app.bookmark.BookmarkActivityCallback;
import app.bookmark.BookmarkFilterListener;
import app.bookmark.BookmarkViewModel;
import app.bookmark.CallbackWrapper;
import app.bookmark.DefaultExtrasProvider;
import bookmark.ItemAdapter;
import app.bookmark.ViewModelStoreProvider;

import com.google.android.gms.internal.measurement.n4_2;
import com.veltebex.readbook.R;
import com.veltebex.readbook.db.BookmarkItem;
import com.veltebex.readbook.db.FileHistoryItem;
import com.veltebex.readbook.ui.base.BaseActivity;

import hd.i_2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import qd.o_2;

import s1.k_2;

import state.CurrentFileHolder;

/**
 * Lists bookmarks; a radio group switches between all bookmarks and only those for the file now
 * open.
 */
public final class BookmarkActivity extends BaseActivity {
    public b_2 binding;
    public final ViewModelLazy viewModel;
    public List bookmarks;

    public static final int DEFAULT_INT = 0;

    public BookmarkActivity() {
        // ViewModelLazy resolves the view model on the first getViewModel call, so the constructor
        // only wires producers and touches no activity state.
        ViewModelStoreProvider factory = new ViewModelStoreProvider(this, 0); // view model factory producer
        ViewModelStoreProvider viewModelStoreOwner = new ViewModelStoreProvider(this, 1); // view model store producer
        DefaultExtrasProvider extras = new DefaultExtrasProvider(this, 0); // creation extras producer
        this.viewModel = new ViewModelLazy(o_2.a(BookmarkViewModel.class), viewModelStoreOwner, factory, extras);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Inflated with a null parent; setContentView attaches the root afterwards.
        View v = this.getLayoutInflater().inflate(R.layout.activity_bookmark, null, false);
        // i always holds the ID being looked up, so the exception at the end names the first view
        // that was missing.
        int i = R.id.ivClose;
        ImageView ivClose = (ImageView) n7.b_2.m(v, R.id.ivClose);
        if (ivClose != null) {
            i = R.id.list;
            RecyclerView list = (RecyclerView) n7.b_2.m(v, R.id.list);
            if (list != null) {
                i = R.id.myGroup;
                RadioGroup myGroup = (RadioGroup) n7.b_2.m(v, R.id.myGroup);
                if (myGroup != null) {
                    i = R.id.radioAllFile;
                    RadioButton radioAllFile = (RadioButton) n7.b_2.m(v, R.id.radioAllFile);
                    if (radioAllFile != null) {
                        i = R.id.radioCurrentFile;
                        RadioButton radioCurrentFile = (RadioButton) n7.b_2.m(v, R.id.radioCurrentFile);
                        if (radioCurrentFile != null) {
                            i = R.id.tvDesc;
                            TextView tvDesc = (TextView) n7.b_2.m(v, R.id.tvDesc);
                            if (tvDesc != null) {
                                i = R.id.tvTitle;
                                TextView tvTitle = (TextView) n7.b_2.m(v, R.id.tvTitle);
                                if (tvTitle != null) {
                                    this.binding = new b_2((LinearLayout) v, ivClose, list, myGroup, radioAllFile, radioCurrentFile, tvDesc, tvTitle);
                                    this.setContentView((LinearLayout) this.binding.a);

                                    // recycler view item divider
                                    ((RecyclerView) this.binding.c).g(new k_2(this));

                                    // close button
                                    final ImageView btnClose = (ImageView) this.binding.b;
                                    n0_2.I("binding.ivClose", btnClose);
                                    n4_2.l(btnClose, new BookmarkActivityCallback(this, DEFAULT_INT));

                                    // radio check listener for bookmark filter
                                    ((RadioGroup) this.binding.d).setOnCheckedChangeListener(new BookmarkFilterListener(this));

                                    // observe bookmark live data
                                    this.getViewModel().bookmarks.d(this, new CallbackWrapper(0, new BookmarkActivityCallback(this, 1)));
                                    // Loading starts only after the observer is registered, so its
                                    // result reaches the observer.
                                    this.getViewModel().loadBookmarks();
                                    return;
                                }
                            }
                        }
                    }
                }
            }
        }

        // Reached only when a lookup returned null; i then holds that view's ID.
        String resourceName = v.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public final BookmarkViewModel getViewModel() {
        return (BookmarkViewModel) this.viewModel.getValue();
    }


    /**
     * Rebuilds the list from the last loaded bookmarks. Does nothing while bookmarks is still
     * null, before the first load. Expects onCreate to have set binding.
     */
    public final void updateList() {
        List result = this.bookmarks;
        if (result != null) {
            List theBookmarks;
            b_2 activityBookmarkBinding = this.binding;
            if (activityBookmarkBinding != null) {
                // When this radio button is checked, only bookmarks for the current file are kept;
                // otherwise all are shown.
                if (((RadioButton) activityBookmarkBinding.f).isChecked()) {
                    Iterable bookmarkItems = (Iterable) result;
                    Collection filtered = (Collection) (new ArrayList());
                    Iterator iterator = bookmarkItems.iterator();

                    Object element;
                    while(iterator.hasNext()) {
                        element = iterator.next();
                        BookmarkItem it = (BookmarkItem) element;
                        boolean sameFile = false;
                        String filePath = it.getFilePath();
                        long fileLength = it.getFileLength();
                        n0_2.L("filePath", filePath);
                        FileHistoryItem currentFile = CurrentFileHolder.currentFile;
                        // A bookmark matches only when both path and length equal the current
                        // file's. With no current file nothing matches and the list is empty.
                        // Example: same path, but the file grew from 1000 to 1200 bytes, so it no
                        // longer matches.
                        if (currentFile != null && n0_2.e(currentFile.getFilePath(), filePath) && currentFile.getFileLength() == fileLength) {
                            sameFile = true;
                        }

                        if (sameFile) {
                            filtered.add(element);
                        }
                    }
                    theBookmarks = i_2.B0((Iterable) filtered);
                } else {
                    // Both branches end with the same list conversion, so the count and adapter
                    // below read from one list either way.
                    theBookmarks = i_2.B0((Iterable) result);
                }

                b_2 activityBookmarkBinding1 = this.binding;
                if (activityBookmarkBinding1 != null) {
                    ((TextView) activityBookmarkBinding1.g).setText(this.getResources().getQuantityString(R.plurals.itemCount, theBookmarks.size(), theBookmarks.size()));
                    activityBookmarkBinding1 = this.binding;
                    RecyclerView list;
                    if (activityBookmarkBinding1 != null) {
                        list = (RecyclerView) activityBookmarkBinding1.c;
                        // A fresh adapter is built on every call instead of updating the old one.
                        list.setAdapter(new ItemAdapter(this, theBookmarks));
                    } else {
                        n0_2.n0("binding");
                        throw null;
                    }
                } else {
                    n0_2.n0("binding");
                    throw null;
                }
            } else {
                n0_2.n0("binding");
                throw null;
            }
        }
    }
}
