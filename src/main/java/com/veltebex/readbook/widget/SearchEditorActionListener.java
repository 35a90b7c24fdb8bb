/*
 * Lets the keyboard's search action in a SearchBar run the same search as tapping its search icon,
 * by passing that icon view to performSearch.
 */
package com.veltebex.readbook.widget;

import kotlin.jvm.internal.Intrinsics;

import android.view.KeyEvent;
import android.widget.ImageView;
import android.widget.TextView;

import com.veltebex.readbook.databinding.ViewSearchBarBinding;

public final class SearchEditorActionListener implements TextView.OnEditorActionListener {
    public final SearchBar searchBar;

    public SearchEditorActionListener(SearchBar searchBar) {
        this.searchBar = searchBar;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        int i = SearchBar.DEFAULT_FLAGS;
        SearchBar searchBar = this.searchBar;
        Intrinsics.checkNotNullParameter(searchBar, "this$0");
        // 3 is the IME search action
        if (actionId != 3) {
            return false;
        }
        ViewSearchBarBinding binding = searchBar.getBinding();
        // A null binding raises Kotlin's UninitializedPropertyAccessException naming "binding".
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ImageView imageViewSearch = (ImageView) binding.ivSearch;
        Intrinsics.checkNotNullExpressionValue(imageViewSearch, "binding.ivSearch");
        searchBar.performSearch(imageViewSearch);
        return true;
    }
}
