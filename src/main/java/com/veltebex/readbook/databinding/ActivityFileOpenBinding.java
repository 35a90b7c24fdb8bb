// View binding of res/layout/activity_file_open.xml, in the form the Android build generates; its constructor is
// public so that callers that look up the views themselves can build it.
package com.veltebex.readbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.veltebex.readbook.R;

/**
 * Gives typed access to the root LinearLayout of activity_file_open and its thirteen child views,
 * all found by bind before the binding exists.
 */
public final class ActivityFileOpenBinding implements ViewBinding {
  /**
   * Private and reached through getRoot; its class comes from the cast in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The only RelativeLayout child; all the fields are final and set only in the constructor, so
   * one binding always refers to one set of views.
   */
  @NonNull
  public final RelativeLayout adContainer;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivChangeDrive;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivCurrentType;

  @NonNull
  public final ImageView ivFileOpenExt;

  @NonNull
  public final ImageView ivSortArrow;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final Spinner spinnerFilter;

  @NonNull
  public final Spinner spinnerSortKind;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvFolderPath;

  @NonNull
  public final TextView tvStorageName;

  /**
   * Arguments follow the order bind passes them; six ImageView parameters sit side by side, so
   * swapping two of them compiles and silently crosses those views.
   */
  public ActivityFileOpenBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout adContainer, @NonNull ImageView ivBack, @NonNull ImageView ivChangeDrive, @NonNull ImageView ivClose, @NonNull ImageView ivCurrentType, @NonNull ImageView ivFileOpenExt, @NonNull ImageView ivSortArrow, @NonNull RecyclerView list, @NonNull Spinner spinnerFilter, @NonNull Spinner spinnerSortKind, @NonNull TextView tvDesc, @NonNull TextView tvFolderPath, @NonNull TextView tvStorageName) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.ivBack = ivBack;
    this.ivChangeDrive = ivChangeDrive;
    this.ivClose = ivClose;
    this.ivCurrentType = ivCurrentType;
    this.ivFileOpenExt = ivFileOpenExt;
    this.ivSortArrow = ivSortArrow;
    this.list = list;
    this.spinnerFilter = spinnerFilter;
    this.spinnerSortKind = spinnerSortKind;
    this.tvDesc = tvDesc;
    this.tvFolderPath = tvFolderPath;
    this.tvStorageName = tvStorageName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Without a parent the root element's layout_ attributes are dropped, since LayoutInflater
   * builds layout params only from a parent.
   */
  @NonNull
  public static ActivityFileOpenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFileOpenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root layout params of the parent's type
    // without adding it; the add, when asked for, happens next.
    View root = inflater.inflate(R.layout.activity_file_open, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must not be null here, or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFileOpenBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up, so the error after a break names the first view the layout
    // lacks.
    int id;
    missingId: {
      id = R.id.adContainer;
      // The generic lookup casts at this assignment, so a view of another class under this ID
      // throws ClassCastException instead of reaching the missing-view error.
      RelativeLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivChangeDrive;
      ImageView ivChangeDrive = ViewBindings.findChildViewById(rootView, id);
      if (ivChangeDrive == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivCurrentType;
      ImageView ivCurrentType = ViewBindings.findChildViewById(rootView, id);
      if (ivCurrentType == null) {
        break missingId;
      }

      id = R.id.ivFileOpenExt;
      ImageView ivFileOpenExt = ViewBindings.findChildViewById(rootView, id);
      if (ivFileOpenExt == null) {
        break missingId;
      }

      id = R.id.ivSortArrow;
      ImageView ivSortArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivSortArrow == null) {
        break missingId;
      }

      // The chain stops at the first missing view: if spinnerFilter is absent, spinnerSortKind and
      // the three TextViews are never looked up, and the error names spinnerFilter alone.
      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.spinnerFilter;
      Spinner spinnerFilter = ViewBindings.findChildViewById(rootView, id);
      if (spinnerFilter == null) {
        break missingId;
      }

      id = R.id.spinnerSortKind;
      Spinner spinnerSortKind = ViewBindings.findChildViewById(rootView, id);
      if (spinnerSortKind == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvFolderPath;
      TextView tvFolderPath = ViewBindings.findChildViewById(rootView, id);
      if (tvFolderPath == null) {
        break missingId;
      }

      id = R.id.tvStorageName;
      TextView tvStorageName = ViewBindings.findChildViewById(rootView, id);
      if (tvStorageName == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded; the cast throws ClassCastException if
      // the root element is not a LinearLayout.
      return new ActivityFileOpenBinding((LinearLayout) rootView, adContainer, ivBack, ivChangeDrive, ivClose, ivCurrentType, ivFileOpenExt, ivSortArrow, list, spinnerFilter, spinnerSortKind, tvDesc, tvFolderPath, tvStorageName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the resource name, such as com.veltebex.readbook:id/tvStorageName,
    // rather than the numeric ID, so the failing layout entry can be found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
