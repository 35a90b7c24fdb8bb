/*
 * Each click flips the shared ascending flag in FileSortSettingMgr, then refreshes the sort arrow
 * and calls openDirectory, so the arrow and the listing follow the new flag.
 */
package app.fileopen;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import com.veltebex.readbook.mgr.setting.FileSortSettingMgr;
import com.veltebex.readbook.ui.fileopen.FileOpenActivity;

import kotlin.jvm.functions.Function1;

public final class SortOrderToggleAction extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements Function1<Object, kotlin.Unit> {
    public final FileOpenActivity activity;

    public SortOrderToggleAction(FileOpenActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final kotlin.Unit invoke(Object value) {
        View it = (View) value;
        // A null argument fails here, before any setting changes.
        Intrinsics.checkNotNullParameter(it, "it");
        FileSortSettingMgr fileSortSettingMgr = FileSortSettingMgr.INSTANCE;

        // Read, negate, write: two clicks bring back the original order.
        fileSortSettingMgr.getData().setSortAscending(!fileSortSettingMgr.getData().getSortAscending());

        FileOpenActivity fileOpen = this.activity;
        fileOpen.updateSortArrow();
        this.activity.openDirectory(null);
        return kotlin.Unit.INSTANCE;
    }
}
