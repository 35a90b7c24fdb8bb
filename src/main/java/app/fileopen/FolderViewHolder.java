/*
 * Row holder for directory entries: it keeps the folder binding, whose root is the item view, and
 * the adapter that folder click handlers consult.
 */
package app.fileopen;

import androidx.recyclerview.widget.RecyclerView;
import com.veltebex.readbook.databinding.ItemFileFolderBinding;

public final class FolderViewHolder extends RecyclerView.ViewHolder {
    public final ItemFileFolderBinding binding;
    public final FileOpenAdapter adapter;

    public FolderViewHolder(FileOpenAdapter adapter, ItemFileFolderBinding binding) {
        super(binding.getRoot());
        this.adapter = adapter;
        this.binding = binding;
    }
}
