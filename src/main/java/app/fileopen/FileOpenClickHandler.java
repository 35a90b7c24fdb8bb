/*
 * A single function object serves many FileOpenActivity callbacks, chosen by a fixed mode. invoke
 * casts its argument by mode and forwards it to handleClick, requestAllFilesAccess or setFileList,
 * and each of these switches on the mode again. Clicks swap the storage type, return a result and
 * close the activity, or move up a directory. Dialog buttons open the all-files access settings or
 * close the activity. The two list modes fill the activity's history and bookmark lists, and the
 * views are built only once both lists are present.
 */
package app.fileopen;

import kotlin.jvm.internal.Intrinsics;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.services.AnalyticsLogger;

import com.veltebex.readbook.data.StorageType;
import com.veltebex.readbook.ui.fileopen.FileOpenActivity;

import java.util.Arrays;
import java.util.List;

import kotlin.jvm.functions.Function1;

import base.BaseDialog;

public final class FileOpenClickHandler extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements Function1<Object, kotlin.Unit> {
    // 0-3: view clicks, 4-5: dialog buttons, 6-7: loaded file lists
    public final int mode;
    public final FileOpenActivity activity;

    public FileOpenClickHandler(FileOpenActivity activity, int mode) {
        // The arity passed here is 1, matching Function1.
        super(1);
        this.mode = mode;
        this.activity = activity;
    }


    @Override
    public final kotlin.Unit invoke(Object value) {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        // Each caller must pass the argument type its mode expects, or the cast throws
        // ClassCastException. Any mode other than 0 to 6 goes to the list branch and is stored as
        // bookmarks.
        switch (this.mode) {
            case 0:
                handleClick((View) value);
                return unit;
            case 1:
                handleClick((View) value);
                return unit;
            case 2:
                handleClick((View) value);
                return unit;
            case 3:
                handleClick((View) value);
                return unit;
            case 4:
                requestAllFilesAccess((BaseDialog) value);
                return unit;
            case 5:
                requestAllFilesAccess((BaseDialog) value);
                return unit;
            case 6:
                setFileList((List) value);
                return unit;
            default:
                setFileList((List) value);
                return unit;
        }
    }

    public final void handleClick(View it) {
        switch (this.mode) {
            case 0:
                Intrinsics.checkNotNullParameter(it, "it");
                // INTERNAL and SDCARD swap with each other. Any other value stays unchanged, but
                // the icons and the last path are still refreshed.
                StorageType storageTypeOld = this.activity.storageType;
                switch (storageTypeOld) {
                    case INTERNAL:
                        this.activity.storageType = StorageType.SDCARD;
                        break;
                    case SDCARD:
                        this.activity.storageType = StorageType.INTERNAL;
                        break;
                }
                this.activity.updateStorageIcons();
                this.activity.restoreLastPath();
                break;
            case 1:
                Intrinsics.checkNotNullParameter(it, "it");
                AnalyticsLogger.logClickFeature("open_file_ex_explorer");
                Intent resultIntent = new Intent();
                // -1 is RESULT_OK, returned with the fileOpenExt extra set to true before the
                // activity closes.
                resultIntent.putExtra("fileOpenExt", true);
                this.activity.setResult(-1, resultIntent);
                this.activity.finish();
                break;
            case 2:
                Intrinsics.checkNotNullParameter(it, "it");
                this.activity.navigateUp();
                break;
            default:
                Intrinsics.checkNotNullParameter(it, "it");
                // Mode 3, and any mode above 3 that reaches here, returns RESULT_CANCELED (0) with
                // no data.
                this.activity.setResult(0);
                this.activity.finish();
                break;
        }
    }

    public final void setFileList(List fileList) {
        switch (this.mode) {
            case 6:
                // A null list is ignored. initViews runs when the second of the two lists arrives,
                // whichever that is, and again if a list is delivered after both are present.
                if (fileList != null) {
                    this.activity.fileHistoryItems = fileList;
                    List bookmarkItems = this.activity.bookmarkItems;
                    if (bookmarkItems != null) {
                        FileOpenActivity.initViews(this.activity);
                    }
                }
                break;
            default:
                if (fileList != null) {
                    this.activity.bookmarkItems = fileList;
                    List historyItems = this.activity.fileHistoryItems;
                    if (historyItems != null) {
                        FileOpenActivity.initViews(this.activity);
                    }
                }
                break;
        }
    }

    public final void requestAllFilesAccess(BaseDialog it) {
        androidx.activity.result.ActivityResultLauncher launcher;
        switch (this.mode) {
            case 4:
                Intrinsics.checkNotNullParameter(it, "it");
                try {
                    launcher = this.activity.activityLauncher;
                    Intent intent = new Intent("android.settings.MANAGE_APP_ALL_FILES_ACCESS_PERMISSION");
                    intent.addCategory("android.intent.category.DEFAULT");
                    // The argument array has one element, so this equals formatting "package:%s"
                    // with the package name, giving a URI that opens the screen for this app only.
                    String format = String.format("package:%s", Arrays.copyOf(new Object[]{this.activity.getApplicationContext().getPackageName()}, 1));
                    Intrinsics.checkNotNullExpressionValue(format, "format(format, *args)");
                    intent.setData(Uri.parse(format));
                    launcher.launch(intent);
                    break;
                } catch (Throwable unused) {
                    // fall back to the general all-files access settings screen
                    launcher = this.activity.activityLauncher;
                    Intent fallbackIntent = new Intent();
                    fallbackIntent.setAction("android.settings.MANAGE_ALL_FILES_ACCESS_PERMISSION");
                    // This fallback is reached on any Throwable from the first attempt and sends
                    // no package URI. A failure here is not caught.
                    launcher.launch(fallbackIntent);
                }
                break;
            default:
                Intrinsics.checkNotNullParameter(it, "it");
                // Mode 5, and any other mode that reaches this method, simply closes the activity.
                this.activity.finish();
                break;
        }
    }
}
