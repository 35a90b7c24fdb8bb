// View binding of res/layout/item_file_text.xml, in the form the Android build generates; its constructor is
// public so that callers that look up the views themselves can build it.
package com.veltebex.readbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.veltebex.readbook.R;

/**
 * Gives typed access to the item_file_text row: the root LinearLayout, three ImageViews, a nested
 * LinearLayout and four TextViews. inflate produces the view tree and passes it to bind, which
 * finds all eight children by ID one after another and throws on the first missing one. The
 * constructor runs only when every lookup succeeded, and callers then use the fields instead of
 * searching the tree again.
 */
public final class ItemFileTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBookmark;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivMoreMenu;

  /**
   * A LinearLayout inside the row, separate from the root; bind treats it like any leaf view, so
   * its ID is just as mandatory.
   */
  @NonNull
  public final LinearLayout layoutAdditionInfo;

  @NonNull
  public final TextView tvProgressRate;

  @NonNull
  public final TextView tvSize;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Argument order follows bind's lookup order; the three ImageView and four TextView parameters
   * are each interchangeable to the compiler, so a swap would compile and bind the wrong views.
   */
  public ItemFileTextBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBookmark, @NonNull ImageView ivIcon, @NonNull ImageView ivMoreMenu, @NonNull LinearLayout layoutAdditionInfo, @NonNull TextView tvProgressRate, @NonNull TextView tvSize, @NonNull TextView tvSubtitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBookmark = ivBookmark;
    this.ivIcon = ivIcon;
    this.ivMoreMenu = ivMoreMenu;
    this.layoutAdditionInfo = layoutAdditionInfo;
    this.tvProgressRate = tvProgressRate;
    this.tvSize = tvSize;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFileTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFileTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the row root even when a parent is given for layout
    // params.
    View root = inflater.inflate(R.layout.item_file_text, parent, false);
    if (attachToParent) {
      // parent must be non-null here; this runs before bind, so a missing ID throws after the row
      // was already added.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFileTextBinding bind(@NonNull View rootView) {
    int id;
    // findChildViewById searches below rootView; each lookup stores its ID in id first, so a break
    // reports that ID.
    missingId: {
      id = R.id.ivBookmark;
      ImageView ivBookmark = ViewBindings.findChildViewById(rootView, id);
      if (ivBookmark == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.ivMoreMenu;
      ImageView ivMoreMenu = ViewBindings.findChildViewById(rootView, id);
      if (ivMoreMenu == null) {
        break missingId;
      }

      id = R.id.layoutAdditionInfo;
      LinearLayout layoutAdditionInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutAdditionInfo == null) {
        break missingId;
      }

      id = R.id.tvProgressRate;
      TextView tvProgressRate = ViewBindings.findChildViewById(rootView, id);
      if (tvProgressRate == null) {
        break missingId;
      }

      id = R.id.tvSize;
      TextView tvSize = ViewBindings.findChildViewById(rootView, id);
      if (tvSize == null) {
        break missingId;
      }

      id = R.id.tvSubtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast requires a LinearLayout; another type throws ClassCastException.
      return new ItemFileTextBinding((LinearLayout) rootView, ivBookmark, ivIcon, ivMoreMenu, layoutAdditionInfo, tvProgressRate, tvSize, tvSubtitle, tvTitle);
    }
    // Example: if only tvSize were absent, the first five lookups pass, id stays R.id.tvSize, and
    // the message ends in :id/tvSize.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
