package app.fileopen2;

import android.widget.LinearLayout;

import recycler.ItemHolder;
import fileitem.TextItemBinding;

/**
 * Holds the file row binding. Its root must be a LinearLayout, or the cast in the constructor
 * fails.
 */
public final class FileViewHolder extends ItemHolder {
    public final TextItemBinding binding;
    public final FileOpenAdapter adapter;

    public FileViewHolder(FileOpenAdapter adapter, TextItemBinding binding) {
        super((LinearLayout) binding.rootView);
        this.adapter = adapter;
        this.binding = binding;
    }
}
