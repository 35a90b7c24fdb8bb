// View binding of res/layout/dialog_tts_select_language.xml, in the form the Android build generates; its constructor is
// public so that callers that look up the views themselves can build it.
package com.veltebex.readbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.veltebex.readbook.R;

/**
 * Holds the text-to-speech language dialog's views, including a RadioGroup, under a LinearLayout
 * root; instances come from bind, either inflate overload, or the constructor.
 */
public final class DialogTtsSelectLanguageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final RadioGroup langRadioGroup;

  @NonNull
  public final RelativeLayout layoutTitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Each view is stored as given, without lookup or null checks.
   */
  public DialogTtsSelectLanguageBinding(@NonNull LinearLayout rootView, @NonNull Button btnCancel, @NonNull Button btnOk, @NonNull RadioGroup langRadioGroup, @NonNull RelativeLayout layoutTitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnOk = btnOk;
    this.langRadioGroup = langRadioGroup;
    this.layoutTitle = layoutTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTtsSelectLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTtsSelectLanguageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the layout root is returned for bind to cast; a non-null parent
    // only supplies layout params.
    View root = inflater.inflate(R.layout.dialog_tts_select_language, parent, false);
    if (attachToParent) {
      // Runs only for attachToParent true, and parent must then be non-null because it is not
      // checked.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTtsSelectLanguageBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup, so a break leaves it naming the absent view.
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

      id = R.id.langRadioGroup;
      // Cast to RadioGroup on assignment; a view with this id of another type throws
      // ClassCastException rather than taking the missing path.
      RadioGroup langRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (langRadioGroup == null) {
        break missingId;
      }

      id = R.id.layoutTitle;
      RelativeLayout layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Every lookup succeeded; the root is cast to LinearLayout and throws ClassCastException if
      // it is another type.
      return new DialogTtsSelectLanguageBinding((LinearLayout) rootView, btnCancel, btnOk, langRadioGroup, layoutTitle, tvTitle);
    }
    // For example, a missing langRadioGroup gives a name ending in id/langRadioGroup for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
