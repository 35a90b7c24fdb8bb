package app.bookmark;

import binding.BookmarkItemBinding;
import s1.c1_2;

/**
 * Holds one row's binding and its adapter; the row view passed up comes from the binding.
 */
public final class BookmarkListHolder extends c1_2 {
    public final BookmarkItemBinding item;
    public final ItemAdapter parent;

    public BookmarkListHolder(ItemAdapter itemAdapter, BookmarkItemBinding binding) {
        super(binding.n());
        this.parent = itemAdapter;
        this.item = binding;
    }
}
