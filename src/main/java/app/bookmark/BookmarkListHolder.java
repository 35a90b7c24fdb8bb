/*
 * RecyclerView view holder for one bookmark item. The item binding's root becomes the holder's
 * itemView, and the holder keeps both the binding and the ItemAdapter passed in.
 */
package app.bookmark;

import androidx.recyclerview.widget.RecyclerView;

import com.veltebex.readbook.databinding.ItemBookmarkBinding;

public final class BookmarkListHolder extends RecyclerView.ViewHolder {
    public final ItemBookmarkBinding binding;
    public final ItemAdapter adapter;

    public BookmarkListHolder(ItemAdapter itemAdapter, ItemBookmarkBinding binding) {
        super(binding.getRoot());
        this.adapter = itemAdapter;
        this.binding = binding;
    }
}
