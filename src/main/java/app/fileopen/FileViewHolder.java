/*
 * Row holder for non-folder entries: it keeps the text-file binding, whose LinearLayout root is
 * the item view, and the adapter that click handlers read from.
 */
package app.fileopen;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import com.veltebex.readbook.databinding.ItemFileTextBinding;

public final class FileViewHolder extends RecyclerView.ViewHolder {
    public final ItemFileTextBinding binding;
    public final FileOpenAdapter adapter;

    public FileViewHolder(FileOpenAdapter adapter, ItemFileTextBinding binding) {
        super((LinearLayout) binding.getRoot());
        this.adapter = adapter;
        this.binding = binding;
    }
}
