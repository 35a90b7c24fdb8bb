// View binding of res/layout/item_file_history.xml, in the form the Android build generates; its constructor is
// public so that callers that look up the views themselves can build it.
package com.veltebex.readbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.veltebex.readbook.R;

/**
 * Binds the item_file_history layout, whose root is a FrameLayout, exposing an ImageView, a
 * ProgressBar and four TextViews as public final fields. inflate builds the tree and calls bind,
 * which checks all six IDs before the constructor runs. Unlike the LinearLayout-rooted rows beside
 * it, getRoot here returns a FrameLayout.
 */
public final class ItemFileHistoryBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivDelete;

  /**
   * bind assigns the found view to a ProgressBar variable, so a view of another type with
   * R.id.progressRead throws ClassCastException there.
   */
  @NonNull
  public final ProgressBar progressRead;

  @NonNull
  public final TextView tvFileSize;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  /**
   * Argument order matches the fields; the four TextView parameters are interchangeable to the
   * compiler, so a swap would bind the wrong text views without error.
   */
  public ItemFileHistoryBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivDelete, @NonNull ProgressBar progressRead, @NonNull TextView tvFileSize, @NonNull TextView tvSubtitle, @NonNull TextView tvTime, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivDelete = ivDelete;
    this.progressRead = progressRead;
    this.tvFileSize = tvFileSize;
    this.tvSubtitle = tvSubtitle;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFileHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFileHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate returning the row root; when parent is non-null it still supplies the
    // root's layout params.
    View root = inflater.inflate(R.layout.item_file_history, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFileHistoryBinding bind(@NonNull View rootView) {
    int id;
    // Six lookups share one break target; id is set before each, so the first null leaves id at
    // that view's ID.
    missingId: {
      id = R.id.ivDelete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.progressRead;
      ProgressBar progressRead = ViewBindings.findChildViewById(rootView, id);
      if (progressRead == null) {
        break missingId;
      }

      id = R.id.tvFileSize;
      TextView tvFileSize = ViewBindings.findChildViewById(rootView, id);
      if (tvFileSize == null) {
        break missingId;
      }

      id = R.id.tvSubtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Cast to FrameLayout; any other root type throws ClassCastException.
      return new ItemFileHistoryBinding((FrameLayout) rootView, ivDelete, progressRead, tvFileSize, tvSubtitle, tvTime, tvTitle);
    }
    // Example: with tvTime absent, the four earlier lookups pass, id stays R.id.tvTime, and the
    // message ends in :id/tvTime.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
