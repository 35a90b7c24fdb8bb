package app.history;

import android.widget.FrameLayout;

import androidx.appcompat.widget.n4_2;

import app.bookmark.ItemAdapter;

import s1.c1_2;

public final class FileHistoryViewHolder extends c1_2 {

    public final ItemAdapter adapter;

    public final n4_2 binding;

    /**
     * The row's root rowBinding.t must be a FrameLayout, or the cast throws ClassCastException.
     */
    public FileHistoryViewHolder(ItemAdapter itemAdapter, n4_2 rowBinding) {
        super((FrameLayout) rowBinding.t);
        this.adapter = itemAdapter;
        this.binding = rowBinding;
    }
}
