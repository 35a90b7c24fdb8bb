// View binding of res/layout/dialog_help.xml, in the form the Android build generates; its constructor is
// public so that callers that look up the views themselves can build it.
package com.veltebex.readbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.airbnb.lottie.LottieAnimationView;
import com.veltebex.readbook.R;

/**
 * Holds the help dialog's views under a RelativeLayout root, including two Lottie animation views;
 * instances come from bind, either inflate overload, or the constructor.
 */
public final class DialogHelpBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ConstraintLayout layoutHelp;

  /**
   * Paired with lottieTouchCenter; the two are found under separate ids, so they are distinct
   * views that can be started and stopped separately.
   */
  @NonNull
  public final LottieAnimationView lottieSwipeRight;

  @NonNull
  public final LottieAnimationView lottieTouchCenter;

  @NonNull
  public final TextView tvFinger1;

  /**
   * Stores each view as given, with no lookup or null check.
   */
  public DialogHelpBinding(@NonNull RelativeLayout rootView, @NonNull Button btnOk, @NonNull ImageView ivClose, @NonNull ConstraintLayout layoutHelp, @NonNull LottieAnimationView lottieSwipeRight, @NonNull LottieAnimationView lottieTouchCenter, @NonNull TextView tvFinger1) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.ivClose = ivClose;
    this.layoutHelp = layoutHelp;
    this.lottieSwipeRight = lottieSwipeRight;
    this.lottieTouchCenter = lottieTouchCenter;
    this.tvFinger1 = tvFinger1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHelpBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attaches nothing, so the root's layout attributes are not
    // resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHelpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root that bind casts to
    // RelativeLayout; any attaching happens in the step below.
    View root = inflater.inflate(R.layout.dialog_help, parent, false);
    if (attachToParent) {
      // Runs only for attachToParent true, and then parent must be non-null because it is used
      // unchecked.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHelpBinding bind(@NonNull View rootView) {
    // Set to each resource id before its lookup, so when a lookup fails the id of the absent view
    // is still held after the block.
    int id;
    missingId: {
      id = R.id.btnOk;
      Button btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.layoutHelp;
      // Cast to ConstraintLayout on assignment; a view with this id but another type throws
      // ClassCastException rather than being reported missing.
      ConstraintLayout layoutHelp = ViewBindings.findChildViewById(rootView, id);
      if (layoutHelp == null) {
        break missingId;
      }

      id = R.id.lottieSwipeRight;
      // Both Lottie lookups use the same generic call, so the type check happens only in the cast
      // on assignment, as for the other views.
      LottieAnimationView lottieSwipeRight = ViewBindings.findChildViewById(rootView, id);
      if (lottieSwipeRight == null) {
        break missingId;
      }

      id = R.id.lottieTouchCenter;
      LottieAnimationView lottieTouchCenter = ViewBindings.findChildViewById(rootView, id);
      if (lottieTouchCenter == null) {
        break missingId;
      }

      id = R.id.tvFinger1;
      TextView tvFinger1 = ViewBindings.findChildViewById(rootView, id);
      if (tvFinger1 == null) {
        // Views are checked in the order btnOk, ivClose, layoutHelp, lottieSwipeRight,
        // lottieTouchCenter, tvFinger1, and the first absent one ends the search.
        break missingId;
      }

      // The root is cast to RelativeLayout without a lookup, so a layout root of another type
      // throws ClassCastException.
      return new DialogHelpBinding((RelativeLayout) rootView, btnOk, ivClose, layoutHelp, lottieSwipeRight, lottieTouchCenter, tvFinger1);
    }
    // For example, a missing tvFinger1 gives a resource name ending in id/tvFinger1 for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
