// View binding of res/layout/item_menu_font_theme.xml, in the form the Android build generates; its constructor is
// public so that callers that look up the views themselves can build it.
package com.veltebex.readbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.veltebex.readbook.R;

/**
 * Binds the item_menu_font_theme layout, a FrameLayout root holding one TextView, so callers reach
 * tvTheme without findViewById; inflate builds the tree and bind checks that the TextView exists
 * before building the instance.
 */
public final class ItemMenuFontThemeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvTheme;

  public ItemMenuFontThemeBinding(@NonNull FrameLayout rootView, @NonNull TextView tvTheme) {
    this.rootView = rootView;
    this.tvTheme = tvTheme;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMenuFontThemeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMenuFontThemeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the FrameLayout root; attaching is done below, before bind.
    View root = inflater.inflate(R.layout.item_menu_font_theme, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMenuFontThemeBinding bind(@NonNull View rootView) {
    int id;
    // With one child the labeled block still gives the same missing-ID path as the larger
    // bindings.
    missingId: {
      id = R.id.tvTheme;
      TextView tvTheme = ViewBindings.findChildViewById(rootView, id);
      if (tvTheme == null) {
        break missingId;
      }

      // Throws ClassCastException unless the root is a FrameLayout.
      return new ItemMenuFontThemeBinding((FrameLayout) rootView, tvTheme);
    }
    // A missing tvTheme reports its full resource name, ending in :id/tvTheme.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
