/*
 * Maps a spinner position to a filter type or a sort kind and stores it in the shared
 * FileSortSettingMgr singleton. The directory is reopened only when the stored value actually
 * changes, so reselecting the stored entry causes no reload. kind decides which spinner an
 * instance serves, and any kind other than 0 is treated as the sort spinner.
 */
package app.fileopen;

import android.view.View;
import android.widget.AdapterView;

import com.veltebex.readbook.data.FileFilterType;
import com.veltebex.readbook.data.FileSortKind;
import com.veltebex.readbook.mgr.setting.FileSortSettingMgr;
import com.veltebex.readbook.ui.fileopen.FileOpenActivity;

public final class FilterSortSelectionListener implements AdapterView.OnItemSelectedListener {
    // 0: file filter spinner, otherwise sort kind spinner
    public final int kind;
    public final FileOpenActivity activity;

    public FilterSortSelectionListener(FileOpenActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onItemSelected(AdapterView adapterView, View view, int position, long id) {
        FileFilterType filterTypeNew;
        FileSortKind fileSortKind;
        switch (this.kind) {
            case 0:
                // Position 1 gives ONLY_TEXT. Position 0 and every other position give ALL, so
                // position 2 also maps to ALL.
                if (position != 0) {
                    if (position != 1) {
                        filterTypeNew = FileFilterType.ALL;
                    } else {
                        filterTypeNew = FileFilterType.ONLY_TEXT;
                    }
                } else {
                    filterTypeNew = FileFilterType.ALL;
                }
                FileSortSettingMgr fileSortSettingMgr = FileSortSettingMgr.INSTANCE;
                FileFilterType fileFilter = fileSortSettingMgr.utilGetFilterType();
                // The read before the write is what prevents a reload for a value that is already
                // stored.
                if (fileFilter != filterTypeNew) {
                    fileSortSettingMgr.utilSetFilterType(filterTypeNew);
                    FileOpenActivity fileOpen = this.activity;
                    fileOpen.openDirectory(null);
                }
                break;
            default:
                // 1 gives MODIFIED_DATE, 2 gives EXT and 3 gives SIZE. Position 0 and any
                // out-of-range position, for example 4, give NAME.
                if (position != 0) {
                    if (position != 1) {
                        if (position != 2) {
                            if (position != 3) {
                                fileSortKind = FileSortKind.NAME;
                            } else {
                                fileSortKind = FileSortKind.SIZE;
                            }
                        } else {
                            fileSortKind = FileSortKind.EXT;
                        }
                    } else {
                        fileSortKind = FileSortKind.MODIFIED_DATE;
                    }
                } else {
                    fileSortKind = FileSortKind.NAME;
                }

                FileSortSettingMgr sortSettingMgr = FileSortSettingMgr.INSTANCE;
                FileSortKind sortKind = sortSettingMgr.utilGetSortKind();
                if (sortKind != fileSortKind) {
                    sortSettingMgr.utilSetSortKind(fileSortKind);
                    FileOpenActivity fileOpen = this.activity;
                    fileOpen.openDirectory(null);
                }
                break;
        }
    }

    /**
     * Nothing happens when the selection is cleared, and the stored settings stay as they are.
     */
    @Override
    public final void onNothingSelected(AdapterView adapterView) {
    }
}
