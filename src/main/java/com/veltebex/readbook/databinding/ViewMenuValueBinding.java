// View binding of res/layout/view_menu_value.xml, in the form the Android build generates; its constructor is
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
 * Holds the views of the view_menu_value layout: a LinearLayout root with two ImageViews, ivMinus
 * and ivPlus, and two TextViews, tvTitle and tvValue. An inflate overload inflates the layout and
 * calls bind, which finds the four children by id and passes them to the constructor. If a lookup
 * fails, bind stops and throws with the name of that id. The object does nothing after
 * construction; callers work directly on its public fields.
 */
public final class ViewMenuValueBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivMinus;

  @NonNull
  public final ImageView ivPlus;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvValue;

  public ViewMenuValueBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivMinus, @NonNull ImageView ivPlus, @NonNull TextView tvTitle, @NonNull TextView tvValue) {
    this.rootView = rootView;
    this.ivMinus = ivMinus;
    this.ivPlus = ivPlus;
    this.tvTitle = tvTitle;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMenuValueBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with a null parent and false, so the root is
    // inflated standalone and left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMenuValueBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the new root itself, so bind gets the tree to search and
    // not the parent.
    View root = inflater.inflate(R.layout.view_menu_value, parent, false);
    if (attachToParent) {
      // Attaching after inflation gives the same result as attachToRoot true, but keeps the return
      // value the root; a null parent here would throw.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMenuValueBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block skips the return and falls through to the throw, with id still
    // set to the lookup that failed, for example R.id.tvValue when only that view is absent.
    missingId: {
      id = R.id.ivMinus;
      ImageView ivMinus = ViewBindings.findChildViewById(rootView, id);
      if (ivMinus == null) {
        break missingId;
      }

      id = R.id.ivPlus;
      ImageView ivPlus = ViewBindings.findChildViewById(rootView, id);
      if (ivPlus == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvValue;
      TextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      // Reached only when all four lookups found a view; the cast needs rootView to be a
      // LinearLayout.
      return new ViewMenuValueBinding((LinearLayout) rootView, ivMinus, ivPlus, tvTitle, tvValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
