// View binding of res/layout/item_bookmark.xml, in the form the Android build generates; its constructor is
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
 * Holds the root LinearLayout of the item_bookmark layout plus one ImageView and four TextViews
 * found inside it, so callers read fields instead of searching the tree. Both inflate overloads
 * create the tree and end in bind, which resolves each child by ID and only then calls the
 * constructor. bind also works on a root inflated elsewhere. Every field is final, so an instance
 * stays tied to one view tree.
 */
public final class ItemBookmarkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final TextView tvPercent;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvSubtitle2;

  @NonNull
  public final TextView tvTitle;

  /**
   * Stores the references without checking them; the non-null guarantee comes from bind, not from
   * this constructor.
   */
  public ItemBookmarkBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivDelete, @NonNull TextView tvPercent, @NonNull TextView tvSubtitle, @NonNull TextView tvSubtitle2, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivDelete = ivDelete;
    this.tvPercent = tvPercent;
    this.tvSubtitle = tvSubtitle;
    this.tvSubtitle2 = tvSubtitle2;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBookmarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBookmarkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching, so a given parent still shapes the root's layout params
    // while inflate returns the root itself rather than the parent.
    View root = inflater.inflate(R.layout.item_bookmark, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException here; attaching happens
      // before bind, so a missing ID throws after the root is already in parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBookmarkBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so a break leaves id naming the first view not found.
    missingId: {
      id = R.id.ivDelete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.tvPercent;
      TextView tvPercent = ViewBindings.findChildViewById(rootView, id);
      if (tvPercent == null) {
        break missingId;
      }

      id = R.id.tvSubtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tvSubtitle2;
      TextView tvSubtitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle2 == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root is not a LinearLayout.
      return new ItemBookmarkBinding((LinearLayout) rootView, ivDelete, tvPercent, tvSubtitle, tvSubtitle2, tvTitle);
    }
    // getResourceName gives package:type/entry, so a missing tvPercent reports "Missing required
    // view with ID: <package>:id/tvPercent".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
