// View binding of res/layout/activity_bookmark.xml, in the form the Android build generates; its constructor is
// public so that callers that look up the views themselves can build it.
package com.veltebex.readbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.veltebex.readbook.R;

/**
 * Holds the root LinearLayout of activity_bookmark and its seven child views, each looked up once
 * in bind.
 */
public final class ActivityBookmarkBinding implements ViewBinding {
  /**
   * Private; callers reach it through getRoot, typed LinearLayout because bind casts the inflated
   * root to that class.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final RadioGroup myGroup;

  @NonNull
  public final RadioButton radioAllFile;

  @NonNull
  public final RadioButton radioCurrentFile;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvTitle;

  /**
   * Stores the views as given, with no check that they exist or belong to this root; bind is the
   * path that verifies each one.
   */
  public ActivityBookmarkBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose, @NonNull RecyclerView list, @NonNull RadioGroup myGroup, @NonNull RadioButton radioAllFile, @NonNull RadioButton radioCurrentFile, @NonNull TextView tvDesc, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.list = list;
    this.myGroup = myGroup;
    this.radioAllFile = radioAllFile;
    this.radioCurrentFile = radioCurrentFile;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, layout_ attributes on the layout's root element are not applied, because
   * LayoutInflater needs a parent to build layout params.
   */
  @NonNull
  public static ActivityBookmarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBookmarkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached so the parent still supplies layout params; attaching happens
    // below, and attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_bookmark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBookmarkBinding bind(@NonNull View rootView) {
    // id keeps the last ID looked up, so after a break it names the missing view: if ivClose is
    // found but list is not, id is R.id.list.
    int id;
    missingId: {
      id = R.id.ivClose;
      // The lookup is generic, so a view of another class under this ID throws ClassCastException
      // at this assignment rather than breaking out.
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.myGroup;
      RadioGroup myGroup = ViewBindings.findChildViewById(rootView, id);
      if (myGroup == null) {
        break missingId;
      }

      id = R.id.radioAllFile;
      RadioButton radioAllFile = ViewBindings.findChildViewById(rootView, id);
      if (radioAllFile == null) {
        break missingId;
      }

      id = R.id.radioCurrentFile;
      RadioButton radioCurrentFile = ViewBindings.findChildViewById(rootView, id);
      if (radioCurrentFile == null) {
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

      // The cast throws ClassCastException when the layout's root element is not a LinearLayout.
      return new ActivityBookmarkBinding((LinearLayout) rootView, ivClose, list, myGroup, radioAllFile, radioCurrentFile, tvDesc, tvTitle);
    }
    // getResourceName gives the full name, such as com.veltebex.readbook:id/list, so the message
    // shows which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
