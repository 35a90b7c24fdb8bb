// View binding of res/layout/layout_usage_guide.xml, in the form the Android build generates; its constructor is
// public so that callers that look up the views themselves can build it.
package com.veltebex.readbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.veltebex.readbook.R;

/**
 * Binds the layout_usage_guide layout, a FrameLayout root holding a Button and a LinearLayout.
 * inflate builds the tree and passes it to bind, which resolves both children by ID before the
 * constructor runs, so an instance from inflate or bind always holds both.
 */
public final class LayoutUsageGuideBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnUsageGuideOpenFile;

  /**
   * A LinearLayout found below the root by ID; bind requires it just like the button.
   */
  @NonNull
  public final LinearLayout layoutUsageGuideCenter;

  public LayoutUsageGuideBinding(@NonNull FrameLayout rootView, @NonNull Button btnUsageGuideOpenFile, @NonNull LinearLayout layoutUsageGuideCenter) {
    this.rootView = rootView;
    this.btnUsageGuideOpenFile = btnUsageGuideOpenFile;
    this.layoutUsageGuideCenter = layoutUsageGuideCenter;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutUsageGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutUsageGuideBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the FrameLayout root; any attach happens by hand below.
    View root = inflater.inflate(R.layout.layout_usage_guide, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true; it runs before bind checks the
      // IDs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutUsageGuideBinding bind(@NonNull View rootView) {
    int id;
    // The button is checked first, so if both IDs are missing the error names
    // btnUsageGuideOpenFile.
    missingId: {
      id = R.id.btnUsageGuideOpenFile;
      Button btnUsageGuideOpenFile = ViewBindings.findChildViewById(rootView, id);
      if (btnUsageGuideOpenFile == null) {
        break missingId;
      }

      id = R.id.layoutUsageGuideCenter;
      LinearLayout layoutUsageGuideCenter = ViewBindings.findChildViewById(rootView, id);
      if (layoutUsageGuideCenter == null) {
        break missingId;
      }

      // Throws ClassCastException unless the root is a FrameLayout.
      return new LayoutUsageGuideBinding((FrameLayout) rootView, btnUsageGuideOpenFile, layoutUsageGuideCenter);
    }
    // A missing child is reported by its full resource name, package:id/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
