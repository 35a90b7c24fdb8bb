// View binding of res/layout/view_page_navigator.xml, in the form the Android build generates; its constructor is
// public so that callers that look up the views themselves can build it.
package com.veltebex.readbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.veltebex.readbook.R;

/**
 * Holds the thirteen child views of the view_page_navigator layout under its LinearLayout root:
 * seven ImageViews, a LinearLayout, a SeekBar and four TextViews. Both inflate overloads inflate
 * the layout and call bind. bind looks up every child in a fixed order, keeping the id it is
 * trying in one variable, and builds the object only after all thirteen are found. On the first
 * miss it throws a NullPointerException with the resource name of that id. Nothing in the class
 * changes after construction.
 */
public final class ViewPageNavigatorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivNext;

  @NonNull
  public final ImageView ivNext10;

  @NonNull
  public final ImageView ivPrev;

  @NonNull
  public final ImageView ivPrev10;

  @NonNull
  public final ImageView ivReadText;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final ImageView ivSeekbarUndo;

  /**
   * Unlike the other children this is a LinearLayout, so its id must point to a LinearLayout in
   * the layout file or bind fails.
   */
  @NonNull
  public final LinearLayout layoutSeekbarUndo;

  @NonNull
  public final SeekBar seekbar;

  @NonNull
  public final TextView tvCurrent;

  @NonNull
  public final TextView tvLast;

  @NonNull
  public final TextView tvSeekbarUndo;

  @NonNull
  public final TextView tvSlash;

  /**
   * The thirteen arguments are stored in order without checks; a caller that finds the views
   * itself must match each type and pass none as null.
   */
  public ViewPageNavigatorBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivNext, @NonNull ImageView ivNext10, @NonNull ImageView ivPrev, @NonNull ImageView ivPrev10, @NonNull ImageView ivReadText, @NonNull ImageView ivSearch, @NonNull ImageView ivSeekbarUndo, @NonNull LinearLayout layoutSeekbarUndo, @NonNull SeekBar seekbar, @NonNull TextView tvCurrent, @NonNull TextView tvLast, @NonNull TextView tvSeekbarUndo, @NonNull TextView tvSlash) {
    this.rootView = rootView;
    this.ivNext = ivNext;
    this.ivNext10 = ivNext10;
    this.ivPrev = ivPrev;
    this.ivPrev10 = ivPrev10;
    this.ivReadText = ivReadText;
    this.ivSearch = ivSearch;
    this.ivSeekbarUndo = ivSeekbarUndo;
    this.layoutSeekbarUndo = layoutSeekbarUndo;
    this.seekbar = seekbar;
    this.tvCurrent = tvCurrent;
    this.tvLast = tvLast;
    this.tvSeekbarUndo = tvSeekbarUndo;
    this.tvSlash = tvSlash;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPageNavigatorBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root's layout_ attributes are not applied
    // until it is placed in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPageNavigatorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater's return value the new root, which bind needs; a non-null parent
    // still gives that root matching LayoutParams.
    View root = inflater.inflate(R.layout.view_page_navigator, parent, false);
    // attachToParent set to true assumes a non-null parent; with null, addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPageNavigatorBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks to the throw below while id still holds the id it tried. If ivNext
    // through seekbar are found but tvCurrent is not, the break happens at the tenth lookup and
    // the message names id/tvCurrent.
    missingId: {
      id = R.id.ivNext;
      ImageView ivNext = ViewBindings.findChildViewById(rootView, id);
      if (ivNext == null) {
        break missingId;
      }

      id = R.id.ivNext10;
      ImageView ivNext10 = ViewBindings.findChildViewById(rootView, id);
      if (ivNext10 == null) {
        break missingId;
      }

      id = R.id.ivPrev;
      ImageView ivPrev = ViewBindings.findChildViewById(rootView, id);
      if (ivPrev == null) {
        break missingId;
      }

      id = R.id.ivPrev10;
      ImageView ivPrev10 = ViewBindings.findChildViewById(rootView, id);
      if (ivPrev10 == null) {
        break missingId;
      }

      id = R.id.ivReadText;
      ImageView ivReadText = ViewBindings.findChildViewById(rootView, id);
      if (ivReadText == null) {
        break missingId;
      }

      id = R.id.ivSearch;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.ivSeekbarUndo;
      ImageView ivSeekbarUndo = ViewBindings.findChildViewById(rootView, id);
      if (ivSeekbarUndo == null) {
        break missingId;
      }

      id = R.id.layoutSeekbarUndo;
      // The result of findChildViewById is cast to the declared local type, so a view with this id
      // that is not a LinearLayout gives a ClassCastException here instead of the missing-view
      // exception.
      LinearLayout layoutSeekbarUndo = ViewBindings.findChildViewById(rootView, id);
      if (layoutSeekbarUndo == null) {
        break missingId;
      }

      id = R.id.seekbar;
      // Same rule for the SeekBar: a view of another type under this id fails with
      // ClassCastException.
      SeekBar seekbar = ViewBindings.findChildViewById(rootView, id);
      if (seekbar == null) {
        break missingId;
      }

      id = R.id.tvCurrent;
      TextView tvCurrent = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrent == null) {
        break missingId;
      }

      id = R.id.tvLast;
      TextView tvLast = ViewBindings.findChildViewById(rootView, id);
      if (tvLast == null) {
        break missingId;
      }

      id = R.id.tvSeekbarUndo;
      TextView tvSeekbarUndo = ViewBindings.findChildViewById(rootView, id);
      if (tvSeekbarUndo == null) {
        break missingId;
      }

      id = R.id.tvSlash;
      TextView tvSlash = ViewBindings.findChildViewById(rootView, id);
      if (tvSlash == null) {
        break missingId;
      }

      // Reached only after all thirteen checks pass; the root cast needs a LinearLayout.
      return new ViewPageNavigatorBinding((LinearLayout) rootView, ivNext, ivNext10, ivPrev, ivPrev10, ivReadText, ivSearch, ivSeekbarUndo, layoutSeekbarUndo, seekbar, tvCurrent, tvLast, tvSeekbarUndo, tvSlash);
    }
    // getResourceName gives the full package:id/name form, so the message shows the exact id that
    // was missing from the tree.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
