// View binding of res/layout/view_search_bar.xml, in the form the Android build generates; its constructor is
// public so that callers that look up the views themselves can build it.
package com.veltebex.readbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.veltebex.readbook.R;

/**
 * Holds the views of the view_search_bar layout: a LinearLayout root with an EditText and four
 * ImageViews. Both inflate overloads inflate the layout and pass its root to bind. bind finds the
 * five children by id and calls the constructor, or throws naming the first one it could not find.
 * The object only keeps these references and has no behavior of its own.
 */
public final class ViewSearchBarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText editSearch;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final ImageView ivSearchNext;

  @NonNull
  public final ImageView ivSearchPrev;

  public ViewSearchBarBinding(@NonNull LinearLayout rootView, @NonNull EditText editSearch, @NonNull ImageView ivClose, @NonNull ImageView ivSearch, @NonNull ImageView ivSearchNext, @NonNull ImageView ivSearchPrev) {
    this.rootView = rootView;
    this.editSearch = editSearch;
    this.ivClose = ivClose;
    this.ivSearch = ivSearch;
    this.ivSearchNext = ivSearchNext;
    this.ivSearchPrev = ivSearchPrev;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSearchBarBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching; the root's layout_ attributes are not
    // applied until it is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSearchBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the search bar's own root, so bind receives it and not parent;
    // a given parent still supplies LayoutParams.
    View root = inflater.inflate(R.layout.view_search_bar, parent, false);
    if (attachToParent) {
      // attachToParent set to true requires parent to be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSearchBarBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run editSearch first, then the four ImageViews; the first null breaks out with id
    // still set to it, so with editSearch missing the message names id/editSearch even if other
    // views are also absent.
    missingId: {
      id = R.id.editSearch;
      // The cast to EditText happens on assignment, so a view of another type under this id throws
      // ClassCastException here.
      EditText editSearch = ViewBindings.findChildViewById(rootView, id);
      if (editSearch == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivSearch;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.ivSearchNext;
      ImageView ivSearchNext = ViewBindings.findChildViewById(rootView, id);
      if (ivSearchNext == null) {
        break missingId;
      }

      id = R.id.ivSearchPrev;
      ImageView ivSearchPrev = ViewBindings.findChildViewById(rootView, id);
      if (ivSearchPrev == null) {
        break missingId;
      }

      // Reached only when all five views exist; rootView must be a LinearLayout for the cast.
      return new ViewSearchBarBinding((LinearLayout) rootView, editSearch, ivClose, ivSearch, ivSearchNext, ivSearchPrev);
    }
    // The resource name shows which view id could not be found under rootView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
