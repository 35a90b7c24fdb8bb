/*
 * Routes a tap on a search bar button to its SearchBar. Kinds 0, 1 and 2 pass performSearch the
 * search, previous or next icon read from the bar's binding. Any other kind hides the keyboard and
 * asks the hosting activity to close the bar. invoke is the Function1 entry point, and every one
 * of its branches calls handleClick, which reads kind again to pick the action. The bar's binding
 * must be set before a search kind fires, and its context before a close.
 */
package com.veltebex.readbook.widget;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.veltebex.readbook.ui.main.MainActivity;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import callback.MainCallback;
import com.veltebex.readbook.databinding.ViewSearchBarBinding;

/**
 * One class serves every search bar button, and kind picks which one this instance handles.
 */
public final class SearchBarClickLambda extends Lambda<kotlin.Unit> implements Function1<View, kotlin.Unit> {
    /**
     * Fixed at construction. Any value outside 0 to 2, such as 3 or -1, takes the close path.
     */
    public final int kind;
    public final SearchBar searchBar;

    public SearchBarClickLambda(SearchBar searchBar, int i) {
        // The argument 1 is the lambda's arity: it takes one parameter, the clicked view.
        super(1);
        this.kind = i;
        this.searchBar = searchBar;
    }

    // kinds 0..2 search, previous and next; any other kind closes the search
    public final void handleClick(View view) {
        int i = this.kind;
        SearchBar searchBar = this.searchBar;
        switch (i) {
            case 0:
                Intrinsics.checkNotNullParameter(view, "it");
                ViewSearchBarBinding binding = searchBar.getBinding();
                // A null binding throws UninitializedPropertyAccessException. The following throw
                // null is never reached and only ends the branch for Java's flow checks.
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // performSearch is given the binding's own icon, not the clicked view. Which icon
                // it gets is the only thing that separates search, previous and next here.
                ImageView imageViewSearch = (ImageView) binding.ivSearch;
                Intrinsics.checkNotNullExpressionValue(imageViewSearch, "binding.ivSearch");
                searchBar.performSearch(imageViewSearch);
                return;
            case 1:
                // The same binding check repeats in each search kind, so any of them fails the
                // same way before the view exists.
                Intrinsics.checkNotNullParameter(view, "it");
                ViewSearchBarBinding binding2 = searchBar.getBinding();
                if (binding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ImageView imageViewSearchPrev = (ImageView) binding2.ivSearchPrev;
                Intrinsics.checkNotNullExpressionValue(imageViewSearchPrev, "binding.ivSearchPrev");
                searchBar.performSearch(imageViewSearchPrev);
                return;
            case 2:
                Intrinsics.checkNotNullParameter(view, "it");
                ViewSearchBarBinding binding3 = searchBar.getBinding();
                if (binding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ImageView imageViewSearchNext = (ImageView) binding3.ivSearchNext;
                Intrinsics.checkNotNullExpressionValue(imageViewSearchNext, "binding.ivSearchNext");
                searchBar.performSearch(imageViewSearchNext);
                return;
            default:
                Intrinsics.checkNotNullParameter(view, "it");
                // Closing hides the keyboard before clearing the search. The context must be a
                // MainActivity, or the cast throws.
                searchBar.hideKeyboard();
                Context context = searchBar.getContext();
                // A null context throws instead of closing, and by then the keyboard has already
                // been hidden.
                if (context != null) {
                    ((MainActivity) ((MainCallback) context)).closeSearchBar();
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("mContext");
                    throw null;
                }
        }
    }

    @Override
    public final kotlin.Unit invoke(View p0) {
        // Every branch returns the same Unit, so the caller sees no difference between kinds.
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                handleClick((View) p0);
                return unit;
            case 1:
                handleClick((View) p0);
                return unit;
            case 2:
                handleClick((View) p0);
                return unit;
            default:
                handleClick((View) p0);
                return unit;
        }
    }
}
