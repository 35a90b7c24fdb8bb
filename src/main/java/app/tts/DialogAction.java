package app.tts;

import ac.a1_2;
import ac.s1_2;

import android.os.Bundle;

import app.ads.DialogClickListener;
import app.datastore.DataStoreFileLambda;
import app.services.ServiceProvider;

import bc.b4_2;
import bc.f3_2;
import bc.l0_2;

import com.google.android.gms.internal.ads.tn0;
import com.veltebex.readbook.R;
import com.veltebex.readbook.ui.base.BaseActivity;

import f.k_2;

import k4.o_2;

import ui.dialog.MessageDialogFragment;

/**
 * One class serving several interfaces. kind only selects the toString name: 12 and 13 have names,
 * and everything else, including the default 6 and 7 from the o_2 constructor, falls back to
 * Object's.
 */
public final class DialogAction implements s1_2, l0_2, f3_2, oc.a_2, oc.c_2 {
    public int kind;

    public DialogAction(o_2 source) {
        this(7);
    }

    /**
     * The message comes first and the title second, the reverse of the bundle order.
     */
    public static MessageDialogFragment newMessageDialog(String message, String title) {
        MessageDialogFragment messageDialogFragment = new MessageDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString("BUNDLE_TITLE", title);
        bundle.putString("BUNDLE_MESSAGE", message);
        messageDialogFragment.N(bundle);
        return messageDialogFragment;
    }

    /**
     * OK runs a listener built with dataStoreFileLambda and kind 0. Cancel runs one built with
     * serviceProvider and kind 1.
     */
    public static void showDeleteConfirm(BaseActivity baseActivity, DataStoreFileLambda dataStoreFileLambda, ServiceProvider serviceProvider) {
        tn0 builder = new tn0(baseActivity);
        k_2 params = (k_2) builder.v;
        params.f = params.a.getText(R.string.strAlertDelete);
        params.g = params.a.getText(android.R.string.ok);
        params.h = new DialogClickListener(dataStoreFileLambda, 0);
        params.i = params.a.getText(android.R.string.cancel);
        params.j = new DialogClickListener(serviceProvider, 1);
        params.k = true;
        builder.m().show();
    }

    @Override
    public int a(b4_2 writer, int length, Object obj, int offset) {
        writer.f0((byte[]) obj, offset, length);
        return offset + length;
    }

    @Override
    public Object apply(Object obj) {
        // Identity: returns its argument unchanged.
        return obj;
    }

    @Override
    public int b() {
        return 443;
    }

    @Override
    public boolean e(Object obj) {
        return ((a1_2) obj).b();
    }

    @Override
    public int g(Object obj) {
        return ((a1_2) obj).c();
    }

    /**
     * Intentionally does nothing.
     */
    @Override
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
