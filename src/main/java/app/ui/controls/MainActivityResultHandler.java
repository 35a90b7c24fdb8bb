package app.ui.controls;

import android.content.Intent;
import android.net.Uri;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.veltebex.readbook.R;
import com.veltebex.readbook.db.BookmarkItem;
import com.veltebex.readbook.db.FileHistoryItem;
import com.veltebex.readbook.ui.main.MainActivity;

import kotlin.jvm.internal.Intrinsics;
import common.UiUtils;
import state.CurrentFile;

/**
 * One callback serves four launchers, chosen by kind. Each case acts only on result code -1, the
 * platform's RESULT_OK, so a cancelled screen does nothing.
 */
public final class MainActivityResultHandler implements ActivityResultCallback<ActivityResult> {
    public final MainActivity $activity;
    public final int kind;

    public MainActivityResultHandler(MainActivity mainActivity, int kind) {
        this.$activity = mainActivity;
        this.kind = kind;
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public final void onActivityResult(ActivityResult obj) {
        MainActivity mainActivity = this.$activity;
        switch (kind) {
        case 0: {
            ActivityResult it = (ActivityResult) obj;
            int i = MainActivity.INITIAL_FLAG;
            Intrinsics.checkNotNullParameter(mainActivity, "this$0");
            if (it.getResultCode() == -1) {
                Intent intent = it.getData();
                if (intent != null) {
                    // The two checks are independent: one result may launch the file chooser and
                    // also open BUNDLE_PATH.
                    if (intent.getBooleanExtra("fileOpenExt", false)) {
                        // Restricts the system content picker to plain text files.
                        Intent pickIntent = new Intent().setType("text/plain")
                                .setAction("android.intent.action.GET_CONTENT");
                        Intrinsics.checkNotNullExpressionValue(pickIntent, "Intent()\n            .se\u2026ntent.ACTION_GET_CONTENT)");
                        Intent chooser = Intent.createChooser(pickIntent, "Select a file");
                        mainActivity.fileChooserLauncher.launch(chooser);
                    }
                    String stringExtra = intent.getStringExtra("BUNDLE_PATH");
                    if (stringExtra != null) {
                        mainActivity.openFromFilePath(stringExtra);
                    }
                }
            }
        }
        break;
        case 1: {
            ActivityResult it2 = (ActivityResult) obj;
            int i2 = MainActivity.INITIAL_FLAG;
            Intrinsics.checkNotNullParameter(mainActivity, "this$0");
            if (it2.getResultCode() == -1) {
                Intent intent2 = it2.getData();
                if (intent2 != null) {
                    // This case needs the picked content Uri. A result without one is ignored
                    // without a toast.
                    Uri data = intent2.getData();
                    if (data != null) {
                        mainActivity.openFromUri(data);
                    }
                }
            }
        }
        break;
        case 2: {
            ActivityResult it3 = (ActivityResult) obj;
            int i3 = MainActivity.INITIAL_FLAG;
            Intrinsics.checkNotNullParameter(mainActivity, "this$0");
            if (it3.getResultCode() == -1) {
                Intent intent3 = it3.getData();
                if (intent3 != null) {
                    BookmarkItem fileItem = (BookmarkItem) intent3.getParcelableExtra("BUNDLE_ITEM");
                    if (fileItem != null) {
                        String filePath = fileItem.getFilePath();
                        // Path and length together identify the file. The same path with a
                        // different length counts as a different file.
                        long length = fileItem.getFileLength();
                        Intrinsics.checkNotNullParameter(filePath, "filePath");
                        FileHistoryItem fileHistoryItem = CurrentFile.historyItem;
                        // The bookmark belongs to the file that is already open.
                        if (fileHistoryItem != null && Intrinsics.areEqual(fileHistoryItem.getFilePath(), filePath) && fileHistoryItem.getFileLength() == length) {
                            mainActivity.moveToBookmark(fileItem);
                            return;
                        }
                        // Otherwise the file must still be available with the recorded length. The
                        // bookmark is parked before opening, so it is in place when the open runs.
                        if (UiUtils.isEqualFile(fileItem.getFilePath(), fileItem.getFileLength())) {
                            mainActivity.pendingBookmark = fileItem;
                            mainActivity.openFromFilePath(fileItem.getFilePath());
                            return;
                        }
                    }
                }
                // Shown when the data, the item or the file is missing. It is never shown on
                // cancel.
                UiUtils.showToastResId(R.string.strAlertCannotBookmark);
            }
        }
        break;
        default: {
            ActivityResult it4 = (ActivityResult) obj;
            int i4 = MainActivity.INITIAL_FLAG;
            Intrinsics.checkNotNullParameter(mainActivity, "this$0");
            if (it4.getResultCode() == -1) {
                Intent intent4 = it4.getData();
                if (intent4 != null) {
                    FileHistoryItem fileItem2 = (FileHistoryItem) intent4.getParcelableExtra("BUNDLE_ITEM");
                    if (fileItem2 != null) {
                        mainActivity.openFromFilePath(fileItem2.getFilePath());
                        return;
                    }
                }
                // Reached when there is no data or no item. A valid item returns above without a
                // toast.
                UiUtils.showToastResId(R.string.strAlertCannotOpen);
            }
        }
        break;
        }
    }
}
