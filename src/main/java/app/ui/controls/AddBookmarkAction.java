/*
 * Turns the text typed into a bookmark-add dialog into a saved bookmark for the currently open
 * file. When c receives the dialog, it reads the edit text and pairs it with the file's path and
 * length from OpenFileState and with the position and subPosition captured at construction. It
 * stamps the bookmark with the current time in seconds, launches InsertBookmarkCoroutine on the
 * bookmark view model's scope, and shows a completion toast.
 */
package app.ui.controls;

import com.veltebex.readbook.R;
import com.veltebex.readbook.db.BookmarkItem;
import com.veltebex.readbook.db.FileHistoryItem;
import com.veltebex.readbook.ui.main.MainActivity;

import base.BaseDialog;
import app.bookmark.BookmarkAddDialog;
import app.bookmark.BookmarkViewModel;
import app.bookmark.InsertBookmarkCoroutine;
import common.AppUtils;
import common.UiUtils;
import databinding.InputDialogBinding;
import reader.OpenFileState;

import kotlin.jvm.internal.Intrinsics;

public final class AddBookmarkAction extends qd.h_2 implements pd.l_2 {

    public final MainActivity activity;
    public final int subPosition;

    public final int position;

    /**
     * position and subPosition are stored here and copied unchanged into the bookmark; c does not
     * read them again from the activity.
     */
    public AddBookmarkAction(int position, int subPosition, MainActivity mainActivity) {
        super(1);
        this.position = position;
        this.subPosition = subPosition;
        this.activity = mainActivity;
    }

    @Override
    public final Object c(Object obj) {
        // The argument must really be a BookmarkAddDialog, because the second cast fails for any
        // other BaseDialog.
        BaseDialog baseDialog = (BaseDialog) obj;
        Intrinsics.checkNotNullParameter(baseDialog, "dialog");
        InputDialogBinding inputDialogBinding = ((BookmarkAddDialog) baseDialog).binding;
        if (inputDialogBinding != null) {
            String text = inputDialogBinding.editText.getText().toString();
            FileHistoryItem fileHistoryItem = OpenFileState.currentFile;
            // With no file open, nothing is saved and no toast appears, but the call still returns
            // normally.
            if (fileHistoryItem != null) {
                int position = this.position;
                int subPosition = this.subPosition;
                // Dividing by 1000 keeps whole seconds, so 12,345 ms is stored as 12.
                BookmarkItem bookmarkItem = new BookmarkItem(fileHistoryItem.getFilePath(), fileHistoryItem.getFileLength(), text, position, subPosition, System.currentTimeMillis() / 1000);
                AppUtils.launch(je.p_2.l((BookmarkViewModel) this.activity.bookmarkViewModel.getValue()), yd.e0_2.b, new InsertBookmarkCoroutine(bookmarkItem, null), 2);
                UiUtils.showToastResId(R.string.bookmarkAddComplete);
            }
            return gd.h_2.a;
        }
        // A null binding throws UninitializedPropertyAccessException naming binding, so the throw
        // null line is never reached.
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }
}
