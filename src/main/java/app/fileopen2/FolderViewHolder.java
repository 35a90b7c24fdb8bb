package app.fileopen2;

import recycler.ItemHolder;
import folderitem.FolderItemBinding;

/**
 * Holds the folder row binding and the adapter that its click handlers read items from.
 */
public final class FolderViewHolder extends ItemHolder {
    public final FolderItemBinding binding;
    public final FileOpenAdapter adapter;

    public FolderViewHolder(FileOpenAdapter adapter, FolderItemBinding binding) {
        super(binding.rootView);
        this.adapter = adapter;
        this.binding = binding;
    }
}
