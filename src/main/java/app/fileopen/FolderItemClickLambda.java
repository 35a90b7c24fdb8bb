package app.fileopen;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import com.veltebex.readbook.data.FileInfo;
import com.veltebex.readbook.ui.fileopen.FileOpenActivity;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import filelist.FileOpenCallback;

/**
 * Click handler for a folder row. One class serves both the row and its more-menu icon, and kind
 * tells them apart.
 */
public final class FolderItemClickLambda extends Lambda implements Function1 {
    public final int kind;
    public final FileOpenAdapter adapter;
    public final FolderViewHolder holder;

    public FolderItemClickLambda(FileOpenAdapter adapter, FolderViewHolder holder, int kind) {
        super(1);
        this.kind = kind;
        this.adapter = adapter;
        this.holder = holder;
    }

    // kind 0 opens the clicked item, any other kind shows its menu
    public final void handleClick(View view) {
        // The position is read when the click fires, not when the row was bound, so a row that has
        // moved still resolves to the item it shows now.
        int kind = this.kind;
        FolderViewHolder holder = this.holder;
        FileOpenAdapter adapter = this.adapter;
        switch (kind) {
            case 0:
                Intrinsics.checkNotNullParameter(view, "it");
                FileOpenCallback listener = adapter.listener;
                int position = holder.getLayoutPosition();
                // -1 means there is no pre-layout position, so the current position is used
                // instead.
                if (position == -1) {
                    position = holder.getLayoutPosition();
                }
                FileInfo fileInfo = (FileInfo) adapter.items.get(position);
                ((FileOpenActivity) listener).onFileClicked(view, fileInfo);
                return;
            default:
                Intrinsics.checkNotNullParameter(view, "it");
                FileOpenCallback listener2 = adapter.listener;
                int menuPosition = holder.getLayoutPosition();
                if (menuPosition == -1) {
                    menuPosition = holder.getLayoutPosition();
                }
                FileInfo fileInfo2 = (FileInfo) adapter.items.get(menuPosition);
                ((FileOpenActivity) listener2).showFileMenu(view, fileInfo2);
                return;
        }
    }

    @Override
    public final Object invoke(Object view) {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                handleClick((View) view);
                return unit;
            default:
                handleClick((View) view);
                return unit;
        }
    }
}
