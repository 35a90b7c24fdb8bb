// View binding of res/layout/view_read_text.xml, in the form the Android build generates; its constructor is
// public so that callers that look up the views themselves can build it.
package com.veltebex.readbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.veltebex.readbook.R;

/**
 * Holds the views of the view_read_text layout: a ConstraintLayout root with three ImageViews, a
 * Spinner and two TextViews. Both inflate overloads inflate the layout and hand its root to bind.
 * bind looks up the six children in order and returns a new binding only if every lookup succeeds;
 * otherwise it throws naming the first id not found. The root is private and reached through
 * getRoot; the children are public final fields.
 */
public final class ViewReadTextBinding implements ViewBinding {
  /**
   * Unlike the LinearLayout-rooted bindings, the root here is a ConstraintLayout, and getRoot
   * returns that narrower type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivNext;

  @NonNull
  public final ImageView ivPlayPause;

  @NonNull
  public final Spinner spinnerSpeed;

  @NonNull
  public final TextView tvLanguage;

  @NonNull
  public final TextView tvPage;

  public ViewReadTextBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivClose, @NonNull ImageView ivNext, @NonNull ImageView ivPlayPause, @NonNull Spinner spinnerSpeed, @NonNull TextView tvLanguage, @NonNull TextView tvPage) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivNext = ivNext;
    this.ivPlayPause = ivPlayPause;
    this.spinnerSpeed = spinnerSpeed;
    this.tvLanguage = tvLanguage;
    this.tvPage = tvPage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewReadTextBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the root gets no LayoutParams and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewReadTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return the layout root, not parent, so bind searches the right
    // tree; attaching, if asked for, happens below.
    View root = inflater.inflate(R.layout.view_read_text, parent, false);
    if (attachToParent) {
      // This throws if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewReadTextBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress; when one comes back null, the break leaves id pointing at
    // it. With ivClose, ivNext and ivPlayPause present but spinnerSpeed absent, the message ends
    // in id/spinnerSpeed.
    missingId: {
      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivNext;
      ImageView ivNext = ViewBindings.findChildViewById(rootView, id);
      if (ivNext == null) {
        break missingId;
      }

      id = R.id.ivPlayPause;
      ImageView ivPlayPause = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayPause == null) {
        break missingId;
      }

      id = R.id.spinnerSpeed;
      // The found view is cast to Spinner on assignment, so a view of another type under this id
      // throws ClassCastException instead of the missing-view error.
      Spinner spinnerSpeed = ViewBindings.findChildViewById(rootView, id);
      if (spinnerSpeed == null) {
        break missingId;
      }

      id = R.id.tvLanguage;
      TextView tvLanguage = ViewBindings.findChildViewById(rootView, id);
      if (tvLanguage == null) {
        break missingId;
      }

      id = R.id.tvPage;
      TextView tvPage = ViewBindings.findChildViewById(rootView, id);
      if (tvPage == null) {
        break missingId;
      }

      // Runs only when all six views were found; the cast requires rootView to be a
      // ConstraintLayout.
      return new ViewReadTextBinding((ConstraintLayout) rootView, ivClose, ivNext, ivPlayPause, spinnerSpeed, tvLanguage, tvPage);
    }
    // getResourceName turns the int id into a readable package:id/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
