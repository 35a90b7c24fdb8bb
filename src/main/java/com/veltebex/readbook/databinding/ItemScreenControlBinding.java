// View binding of res/layout/item_screen_control.xml, in the form the Android build generates; its constructor is
// public so that callers that look up the views themselves can build it.
package com.veltebex.readbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.veltebex.readbook.R;

/**
 * Binds the item_screen_control layout: a LinearLayout root holding a SwitchCompat, two TextViews
 * and a plain View. inflate builds the tree and passes it to bind, which resolves the four
 * children by ID in the order switchControl, tvDesc, tvTitle, viewDivider and stops at the first
 * absent one. A caller that already inflated the layout can call bind directly.
 */
public final class ItemScreenControlBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A widget of another class under R.id.switchControl makes bind throw ClassCastException when it
   * is assigned.
   */
  @NonNull
  public final SwitchCompat switchControl;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed as View, so bind only checks that something with this ID exists.
   */
  @NonNull
  public final View viewDivider;

  public ItemScreenControlBinding(@NonNull LinearLayout rootView, @NonNull SwitchCompat switchControl, @NonNull TextView tvDesc, @NonNull TextView tvTitle, @NonNull View viewDivider) {
    this.rootView = rootView;
    this.switchControl = switchControl;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemScreenControlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemScreenControlBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the row root as the returned view; a non-null parent still supplies layout
    // params.
    View root = inflater.inflate(R.layout.item_screen_control, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemScreenControlBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so the first null leaves it at that view's ID for the message
    // below.
    missingId: {
      id = R.id.switchControl;
      SwitchCompat switchControl = ViewBindings.findChildViewById(rootView, id);
      if (switchControl == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewDivider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // Cast to LinearLayout; other root types throw ClassCastException.
      return new ItemScreenControlBinding((LinearLayout) rootView, switchControl, tvDesc, tvTitle, viewDivider);
    }
    // Example: with only viewDivider absent, three lookups pass and the message ends in
    // :id/viewDivider.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
