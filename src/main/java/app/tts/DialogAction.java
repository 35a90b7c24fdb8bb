/*
 * Builds the app's dialogs: a message dialog fragment whose title and message travel in its
 * argument bundle, and a delete confirmation alert whose two buttons each get their own listener.
 * Instances hold only kind and otherwise do almost nothing: apply returns its argument, b returns
 * 443 and run is empty.
 */
package app.tts;

import android.os.Bundle;

import app.ads.DialogClickListener;
import app.datastore.DeferredActivityAction;
import app.services.ServiceProvider;

import androidx.appcompat.app.AlertDialog;

import com.veltebex.readbook.R;
import com.veltebex.readbook.ui.base.BaseActivity;

import ui.dialog.MessageDialogFragment;

/**
 * The app's dialog helpers. kind only selects the toString name: 12 and 13 have names,
 * and everything else, including the default 6, falls back to
 * Object's.
 */
public final class DialogAction {
    public int kind;


    /**
     * Note the parameter order, message before title. Both reach the fragment only as arguments,
     * under the BUNDLE_TITLE and BUNDLE_MESSAGE keys.
     */
    public static MessageDialogFragment newMessageDialog(String message, String title) {
        MessageDialogFragment messageDialogFragment = new MessageDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString("BUNDLE_TITLE", title);
        bundle.putString("BUNDLE_MESSAGE", message);
        messageDialogFragment.setArguments(bundle);
        return messageDialogFragment;
    }

    /**
     * OK runs a listener built with okAction and kind 0. Cancel runs one built with
     * serviceProvider and kind 1.
     */
    public static void showDeleteConfirm(BaseActivity baseActivity, DeferredActivityAction okAction, ServiceProvider serviceProvider) {
        AlertDialog.Builder builder = new AlertDialog.Builder(baseActivity);
        builder.setMessage(R.string.strAlertDelete);
        builder.setPositiveButton(android.R.string.ok, new DialogClickListener(okAction, 0));
        builder.setNegativeButton(android.R.string.cancel, new DialogClickListener(serviceProvider, 1));
        // Back or a touch outside can dismiss the dialog; that counts as a cancel, which does not
        // run the Cancel button's listener.
        builder.setCancelable(true);
        builder.create().show();
    }


    public Object apply(Object obj) {
        return obj;
    }

    public int b() {
        return 443;
    }



    public void run() {
    }

    @Override
    public String toString() {
        switch (this.kind) {
            case 12:
                return "EmptyAction";
            case 13:
                return "IdentityFunction";
            default:
                return super.toString();
        }
    }

    /**
     * Ignores obj and delegates, so kind is 6 here too.
     */
    public DialogAction(Object obj) {
        this();
    }

    public DialogAction() {
        this.kind = 6;
    }

    public DialogAction(int kind) {
        this.kind = kind;
    }
}
