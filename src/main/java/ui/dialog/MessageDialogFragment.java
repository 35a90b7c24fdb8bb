package ui.dialog;

import runtime.Intrinsics;

import android.os.BaseBundle;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.internal.measurement.n4_2;

import actions.IndexedAction;

import text.StringExt;

import base.BaseDialog;

import views.ViewBinder;

import holders.MessageDialogBinding;

/**
 * Information dialog with a title, a message and a single OK button. Text comes from the
 * BUNDLE_TITLE and BUNDLE_MESSAGE arguments.
 */
public final class MessageDialogFragment extends BaseDialog {
    public static final int DEFAULT_VALUE = 0;
    /**
     * Assigned in onCreateView; any access before that throws an uninitialized-property exception.
     */
    public MessageDialogBinding binding;

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter("view", view);
        super.onViewCreated(view, bundle);
        BaseBundle args = this.arguments;
        String title;
        if (args != null) {
            title = args.getString("BUNDLE_TITLE");
        } else {
            title = null;
        }
        // A missing or blank title hides the whole title bar.
        if ((title != null && !StringExt.isBlank(title) ? 0 : 1) != 0) {
            MessageDialogBinding messageBinding = binding;
            if (messageBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ((RelativeLayout) messageBinding.layoutTitle).setVisibility(View.GONE);
        } else {
            MessageDialogBinding messageBinding = binding;
            if (messageBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ((TextView) messageBinding.tvTitle).setText(title);
        }
        BaseBundle args1 = this.arguments;
        // Unlike the title, a message is shown even when empty or blank. Only a missing message,
        // or missing arguments, leaves tvContent as inflated.
        if (args1 != null) {
            String message = args1.getString("BUNDLE_MESSAGE");
            if (message != null) {
                MessageDialogBinding messageBinding = binding;
                if (messageBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((TextView) messageBinding.tvContent).setText(message);
            }
        }
        MessageDialogBinding messageBinding = binding;
        if (messageBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // The binding stores its views untyped, so each is cast to its widget type at use.
        Button btnOk = (Button) messageBinding.btnOk;
        Intrinsics.checkNotNullExpressionValue("binding.btnOk", btnOk);
        // OK is the only button. Its click goes to an IndexedAction that holds this dialog.
        n4_2.l(btnOk, new IndexedAction(3, this));
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        Intrinsics.checkNotNullParameter("inflater", inflater);
        View view = inflater.inflate(com.veltebex.readbook.R.layout.dialog_message, container, false);
        int id = com.veltebex.readbook.R.id.btnOk;
        Button btnOk = (Button) ViewBinder.findChildViewById(view, com.veltebex.readbook.R.id.btnOk);
        if (btnOk != null) {
            id = com.veltebex.readbook.R.id.layoutTitle;
            RelativeLayout layoutTitle = (RelativeLayout) ViewBinder.findChildViewById(view, com.veltebex.readbook.R.id.layoutTitle);
            if (layoutTitle != null) {
                id = com.veltebex.readbook.R.id.tvContent;
                TextView tvContent = (TextView) ViewBinder.findChildViewById(view, com.veltebex.readbook.R.id.tvContent);
                if (tvContent != null) {
                    id = com.veltebex.readbook.R.id.tvTitle;
                    TextView tvTitle = (TextView) ViewBinder.findChildViewById(view, com.veltebex.readbook.R.id.tvTitle);
                    if (tvTitle != null) {
                        LinearLayout root = (LinearLayout) (binding = new MessageDialogBinding((LinearLayout) view, btnOk, layoutTitle, tvContent,
                                tvTitle)).root;
                        Intrinsics.checkNotNullExpressionValue("binding.root", root);
                        return root;
                    }
                }
            }
        }
        // id still holds the first view that was not found.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
