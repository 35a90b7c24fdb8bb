// View binding of res/layout/dialog_input_string.xml, in the form the Android build generates; its constructor is
// public so that callers that look up the views themselves can build it.
package com.veltebex.readbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.veltebex.readbook.R;

/**
 * Holds the string-input dialog's views under a LinearLayout root; instances come from bind,
 * either inflate overload, or the constructor.
 */
public final class DialogInputStringBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final EditText editContent;

  @NonNull
  public final RelativeLayout layoutTitle;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  /**
   * Stores the views as passed without looking them up or checking for null.
   */
  public DialogInputStringBinding(@NonNull LinearLayout rootView, @NonNull Button btnCancel, @NonNull Button btnOk, @NonNull EditText editContent, @NonNull RelativeLayout layoutTitle, @NonNull TextView tvContent, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnOk = btnOk;
    this.editContent = editContent;
    this.layoutTitle = layoutTitle;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInputStringBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and attaches nothing, so the caller must place getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInputStringBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value the layout root rather than the parent, which bind depends on
    // when casting to LinearLayout.
    View root = inflater.inflate(R.layout.dialog_input_string, parent, false);
    if (attachToParent) {
      // Reached only with attachToParent true; a null parent then throws NullPointerException,
      // since it is not checked.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInputStringBinding bind(@NonNull View rootView) {
    // Tracks which resource id is being looked up, so a break out of the block leaves it naming
    // the missing view.
    int id;
    missingId: {
      id = R.id.btnCancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnOk;
      Button btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.editContent;
      EditText editContent = ViewBindings.findChildViewById(rootView, id);
      // The found view is cast to EditText here, so the same id on a non-EditText throws
      // ClassCastException instead of reaching the missing-view message.
      if (editContent == null) {
        break missingId;
      }

      id = R.id.layoutTitle;
      RelativeLayout layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        // The first absent view in the order btnCancel, btnOk, editContent, layoutTitle,
        // tvContent, tvTitle ends the lookups.
        break missingId;
      }

      // Every id was found; the root is cast rather than looked up, so it must be a LinearLayout.
      return new DialogInputStringBinding((LinearLayout) rootView, btnCancel, btnOk, editContent, layoutTitle, tvContent, tvTitle);
    }
    // For example, an absent tvContent gives a resource name ending in id/tvContent, used in the
    // message below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
