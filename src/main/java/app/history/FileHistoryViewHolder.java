/*
 * Row holder for the file history RecyclerView. It keeps the generated ItemFileHistoryBinding for
 * direct access to the row's views, plus a reference to an ItemAdapter.
 */
package app.history;

import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.bookmark.ItemAdapter;

import com.veltebex.readbook.databinding.ItemFileHistoryBinding;

public final class FileHistoryViewHolder extends RecyclerView.ViewHolder {

    public final ItemAdapter adapter;

    public final ItemFileHistoryBinding binding;

    /**
     * The row's root must be a FrameLayout, or the cast throws ClassCastException.
     */
    public FileHistoryViewHolder(ItemAdapter itemAdapter, ItemFileHistoryBinding rowBinding) {
        super((FrameLayout) rowBinding.getRoot());
        this.adapter = itemAdapter;
        this.binding = rowBinding;
    }
}
