package app.fileopen;

import kotlin.jvm.internal.Intrinsics;

import com.veltebex.readbook.data.FileInfo;
import com.veltebex.readbook.ui.fileopen.FileOpenActivity;

import java.io.File;

import base.BaseDialog;

import kotlin.Unit;
import kotlin.io.FilesKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Delete callback of the file menu's yes/no dialog: deletes the file, or the folder with what it
 * holds, then lists the folder again.
 */
public final class DeleteFileAction extends Lambda<Unit> implements Function1<BaseDialog, Unit> {
    public final FileInfo fileInfo;
    public final FileOpenActivity activity;

    public DeleteFileAction(FileInfo fileInfo, FileOpenActivity activity) {
        super(1);
        this.fileInfo = fileInfo;
        this.activity = activity;
    }

    @Override
    public final Unit invoke(BaseDialog dialog) {
        Intrinsics.checkNotNullParameter(dialog, "it");
        FilesKt.deleteRecursively(new File(this.fileInfo.getPathName()));
        this.activity.openDirectory(null);
        return Unit.INSTANCE;
    }
}
