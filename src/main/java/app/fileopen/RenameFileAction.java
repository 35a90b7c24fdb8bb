package app.fileopen;

import kotlin.jvm.internal.Intrinsics;

import com.veltebex.readbook.data.FileInfo;
import com.veltebex.readbook.ui.fileopen.FileOpenActivity;

import java.io.File;

import base.BaseDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * Rename callback of the file menu's input dialog: gives the file or folder the typed name in its
 * own folder, then lists the folder again.
 */
public final class RenameFileAction extends Lambda<Unit> implements Function2<BaseDialog, String, Unit> {
    public final FileInfo fileInfo;
    public final FileOpenActivity activity;

    public RenameFileAction(FileInfo fileInfo, FileOpenActivity activity) {
        super(2);
        this.fileInfo = fileInfo;
        this.activity = activity;
    }

    @Override
    public final Unit invoke(BaseDialog dialog, String name) {
        Intrinsics.checkNotNullParameter(name, "name");
        File file = new File(this.fileInfo.getPathName());
        file.renameTo(new File(file.getParentFile(), name));
        this.activity.openDirectory(null);
        return Unit.INSTANCE;
    }
}
