/*
 * Turns a choice in a file item's options dialog into a follow-up dialog. The chosen FileInfo and
 * the activity are handed to the action that runs from that dialog. Both dialog titles name the
 * item as a folder or a file according to isDirectory. Any position other than the two handled
 * ones shows nothing.
 */
package app.fileopen;

import kotlin.jvm.internal.Intrinsics;

import android.content.DialogInterface;
import android.os.Bundle;

import com.veltebex.readbook.R;
import com.veltebex.readbook.data.FileInfo;
import com.veltebex.readbook.ui.fileopen.FileOpenActivity;

import ui.dialog.InputDialogFragment;
import ui.dialog.YesNoDialogFragment;

public final class FileOptionsClickListener implements DialogInterface.OnClickListener {
    public final FileOpenActivity activity;
    public final FileInfo fileInfo;

    public FileOptionsClickListener(FileInfo fileInfo, FileOpenActivity activity) {
        this.activity = activity;
        this.fileInfo = fileInfo;
    }

    // which: 0 renames, 1 deletes the file or folder
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        FileOpenActivity activity = this.activity;
        FileInfo fileInfo = this.fileInfo;
        int typeName;
        // These checks throw NullPointerException if the listener was built with a null activity
        // or file.
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullParameter(fileInfo, "$fileInfo");
        if (which != 0) {
            if (which == 1) {
                if (fileInfo.isDirectory()) {
                    typeName = R.string.fileItemTypeFolder;
                } else {
                    typeName = R.string.fileItemTypeFile;
                }
                // The localized type word fills the title's placeholder, and the item name fills
                // the message's placeholder.
                String title = activity.getString(R.string.fileItemDeleteTitle, activity.getString(typeName));
                Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.fileI\u2026tle, getString(typeName))");
                String message = activity.getString(R.string.fileItemDeleteMsg, fileInfo.getName());
                Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.fileI\u2026DeleteMsg, fileInfo.name)");
                YesNoDialogFragment yesNoDialogFragment = new YesNoDialogFragment();
                Bundle bundle = new Bundle();
                bundle.putString("BUNDLE_TITLE", title);
                bundle.putString("BUNDLE_MESSAGE", message);
                yesNoDialogFragment.setArguments(bundle);
                // Deletion is deferred to DeleteFileAction, which is set as the confirm listener
                // before the dialog is shown.
                yesNoDialogFragment.confirmListener = new DeleteFileAction(fileInfo, activity);
                yesNoDialogFragment.show(activity);
            }
        } else {
            if (fileInfo.isDirectory()) {
                typeName = R.string.fileItemTypeFolder;
            } else {
                typeName = R.string.fileItemTypeFile;
            }
            String title = activity.getString(R.string.fileItemNameChangeTitle, activity.getString(typeName));
            Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.fileI\u2026tle, getString(typeName))");
            InputDialogFragment inputDialogFragment = new InputDialogFragment();
            Bundle bundle2 = new Bundle();
            bundle2.putString("BUNDLE_TITLE", title);
            // Unlike the delete dialog, this one has no message. The item's current name is passed
            // as its input value.
            bundle2.putString("BUNDLE_MESSAGE", null);
            bundle2.putString("BUNDLE_INPUT_VALUE", fileInfo.getName());
            inputDialogFragment.setArguments(bundle2);
            // RenameFileAction gets the same file and activity and is attached before show.
            inputDialogFragment.listener = new RenameFileAction(fileInfo, activity);
            inputDialogFragment.show(activity);
        }
    }
}
