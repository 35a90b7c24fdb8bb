/*
 * A single ActivityResultCallback type that handles results from four of MainActivity's launchers,
 * with kind choosing the branch. Kind 0 may start a plain-text file chooser and may open a
 * returned path, 1 opens a returned content URI, 2 handles a bookmark, and any other value opens a
 * file-history entry. Every branch ignores a result whose code is not RESULT_OK. Branches 2 and
 * the history branch show a toast when the OK result carries nothing usable.
 */
package app.ui.controls;

import android.app.Activity;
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

public final class MainActivityResultHandler implements ActivityResultCallback<ActivityResult> {
    public final MainActivity activity;
    /**
     * Selects the branch of onActivityResult; any value other than 0, 1 or 2 takes the history
     * branch.
     */
    public final int kind;

    public MainActivityResultHandler(MainActivity mainActivity, int kind) {
        this.activity = mainActivity;
        this.kind = kind;
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public final void onActivityResult(ActivityResult obj) {
        MainActivity mainActivity = this.activity;
        switch (kind) {
        case 0: {
            ActivityResult result = (ActivityResult) obj;
            Intrinsics.checkNotNullParameter(mainActivity, "this$0");
            if (result.getResultCode() == Activity.RESULT_OK) {
                Intent intent = result.getData();
                if (intent != null) {
                    // When fileOpenExt is true, a GET_CONTENT chooser for text/plain is launched
                    // through fileChooserLauncher. BUNDLE_PATH is still checked afterwards, so one
                    // result can both launch the chooser and open a path.
                    if (intent.getBooleanExtra("fileOpenExt", false)) {
                        Intent pickIntent = new Intent().setType("text/plain")
                                .setAction("android.intent.action.GET_CONTENT");
                        Intrinsics.checkNotNullExpressionValue(pickIntent, "Intent()\n            .se\u2026ntent.ACTION_GET_CONTENT)");
                        Intent chooser = Intent.createChooser(pickIntent, "Select a file");
                        mainActivity.fileChooserLauncher.launch(chooser);
                    }
                    String path = intent.getStringExtra("BUNDLE_PATH");
                    if (path != null) {
                        mainActivity.openFromFilePath(path);
                    }
                }
            }
        }
        break;
        case 1: {
            ActivityResult result = (ActivityResult) obj;
            Intrinsics.checkNotNullParameter(mainActivity, "this$0");
            if (result.getResultCode() == Activity.RESULT_OK) {
                Intent intent = result.getData();
                if (intent != null) {
                    // The returned URI goes straight to openFromUri; a missing intent or URI is
                    // ignored without a message.
                    Uri data = intent.getData();
                    if (data != null) {
                        mainActivity.openFromUri(data);
                    }
                }
            }
        }
        break;
        case 2: {
            ActivityResult result = (ActivityResult) obj;
            Intrinsics.checkNotNullParameter(mainActivity, "this$0");
            if (result.getResultCode() == Activity.RESULT_OK) {
                Intent intent = result.getData();
                if (intent != null) {
                    BookmarkItem bookmark = (BookmarkItem) intent.getParcelableExtra("BUNDLE_ITEM");
                    if (bookmark != null) {
                        // A bookmark matches the open file only if both path and length agree. For
                        // example, the same path with length 1200 against an open length of 1300
                        // falls through to isEqualFile.
                        String filePath = bookmark.getFilePath();
                        long length = bookmark.getFileLength();
                        Intrinsics.checkNotNullParameter(filePath, "filePath");
                        FileHistoryItem fileHistoryItem = CurrentFile.historyItem;
                        // The bookmark belongs to the file that is already open.
                        if (fileHistoryItem != null && Intrinsics.areEqual(fileHistoryItem.getFilePath(), filePath) && fileHistoryItem.getFileLength() == length) {
                            mainActivity.moveToBookmark(bookmark);
                            return;
                        }
                        // When isEqualFile accepts the bookmark's path and length, the bookmark is
                        // stored in pendingBookmark first and only then is its file opened.
                        if (UiUtils.isEqualFile(bookmark.getFilePath(), bookmark.getFileLength())) {
                            mainActivity.pendingBookmark = bookmark;
                            mainActivity.openFromFilePath(bookmark.getFilePath());
                            return;
                        }
                    }
                }
                // Reached for an OK result with no intent, no bookmark, or a bookmark that neither
                // matches the open file nor passes isEqualFile.
                UiUtils.showToastResId(R.string.strAlertCannotBookmark);
            }
        }
        break;
        default: {
            ActivityResult result = (ActivityResult) obj;
            Intrinsics.checkNotNullParameter(mainActivity, "this$0");
            if (result.getResultCode() == Activity.RESULT_OK) {
                Intent intent = result.getData();
                if (intent != null) {
                    FileHistoryItem historyItem = (FileHistoryItem) intent.getParcelableExtra("BUNDLE_ITEM");
                    if (historyItem != null) {
                        mainActivity.openFromFilePath(historyItem.getFilePath());
                        return;
                    }
                }
                // Shown for an OK result that lacks an intent or a history item; a cancelled
                // result shows nothing.
                UiUtils.showToastResId(R.string.strAlertCannotOpen);
            }
        }
        break;
        }
    }
}
