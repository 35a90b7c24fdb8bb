// View binding of res/layout/activity_main.xml, in the form the Android build generates; its constructor is
// public so that callers that look up the views themselves can build it.
package com.veltebex.readbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.veltebex.readbook.R;
import com.veltebex.readbook.core.CustomTextView;
import com.veltebex.readbook.widget.PageNavigatorView;
import com.veltebex.readbook.widget.SearchBar;
import com.veltebex.readbook.widget.TtsView;

/**
 * Holds direct references to the main screen's views so callers reach them through fields instead
 * of repeated id lookups; instances come from bind, from either inflate overload, or from the
 * constructor.
 */
public final class ActivityMainBinding implements ViewBinding {
  /**
   * Same object that bind also stores in drawerLayout, so getRoot() and drawerLayout always refer
   * to one view when the instance comes from bind.
   */
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final Button btn1;

  @NonNull
  public final Button btn2;

  @NonNull
  public final Button btn3;

  @NonNull
  public final Button btn4;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final ImageView ivBookmarkAdd;

  @NonNull
  public final LinearLayout layoutBottom;

  @NonNull
  public final PageNavigatorView layoutPageNavigator;

  @NonNull
  public final FrameLayout layoutProgress;

  @NonNull
  public final SearchBar layoutSearchBar;

  @NonNull
  public final TtsView layoutTts;

  @NonNull
  public final LinearLayout layoutUpperLayer;

  /**
   * Unlike the plain view fields, this and scrollView hold bindings built from included views, so
   * the views inside those includes are reached one level further down, through the nested
   * binding's own fields.
   */
  @NonNull
  public final LayoutUsageGuideBinding layoutUsageGuide;

  @NonNull
  public final SideMenuBinding scrollView;

  @NonNull
  public final CustomTextView textView;

  @NonNull
  public final Toolbar toolbarMain;

  @NonNull
  public final TextView tvMainPageInfo;

  @NonNull
  public final TextView tvMainTitle;

  /**
   * Each argument is stored as given, with no lookup or null check; to match what bind builds, the
   * same root should be passed for both rootView and drawerLayout.
   */
  public ActivityMainBinding(@NonNull DrawerLayout rootView, @NonNull Button btn1, @NonNull Button btn2, @NonNull Button btn3, @NonNull Button btn4, @NonNull DrawerLayout drawerLayout, @NonNull ImageView ivBookmarkAdd, @NonNull LinearLayout layoutBottom, @NonNull PageNavigatorView layoutPageNavigator, @NonNull FrameLayout layoutProgress, @NonNull SearchBar layoutSearchBar, @NonNull TtsView layoutTts, @NonNull LinearLayout layoutUpperLayer, @NonNull LayoutUsageGuideBinding layoutUsageGuide, @NonNull SideMenuBinding scrollView, @NonNull CustomTextView textView, @NonNull Toolbar toolbarMain, @NonNull TextView tvMainPageInfo, @NonNull TextView tvMainTitle) {
    this.rootView = rootView;
    this.btn1 = btn1;
    this.btn2 = btn2;
    this.btn3 = btn3;
    this.btn4 = btn4;
    this.drawerLayout = drawerLayout;
    this.ivBookmarkAdd = ivBookmarkAdd;
    this.layoutBottom = layoutBottom;
    this.layoutPageNavigator = layoutPageNavigator;
    this.layoutProgress = layoutProgress;
    this.layoutSearchBar = layoutSearchBar;
    this.layoutTts = layoutTts;
    this.layoutUpperLayer = layoutUpperLayer;
    this.layoutUsageGuide = layoutUsageGuide;
    this.scrollView = scrollView;
    this.textView = textView;
    this.toolbarMain = toolbarMain;
    this.tvMainPageInfo = tvMainPageInfo;
    this.tvMainTitle = tvMainTitle;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    // Returns the view passed as rootView, which is the layout's top-level DrawerLayout when built
    // through bind.
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root's layout attributes have no container to resolve against, and
    // nothing is attached; the caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the inflater returns the layout's own root rather than the
    // parent; a non-null parent still supplies layout params for that root, and attaching is done
    // separately below.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true; parent is dereferenced without a check, so true
      // with a null parent throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Set to each view's resource id just before its lookup, so when a lookup fails and control
    // breaks out of the labeled block, id still names the view that was missing.
    int id;
    missingId: {
      id = R.id.btn1;
      // findChildViewById is generic, so the result is cast to Button on assignment; a view with
      // this id but of another type throws ClassCastException here instead of being reported as
      // missing.
      Button btn1 = ViewBindings.findChildViewById(rootView, id);
      if (btn1 == null) {
        // Leaves the block at the first absent view; later ids are not looked up, so only the
        // first missing view in this order reaches the exception message.
        break missingId;
      }

      id = R.id.btn2;
      Button btn2 = ViewBindings.findChildViewById(rootView, id);
      if (btn2 == null) {
        break missingId;
      }

      id = R.id.btn3;
      Button btn3 = ViewBindings.findChildViewById(rootView, id);
      if (btn3 == null) {
        break missingId;
      }

      id = R.id.btn4;
      Button btn4 = ViewBindings.findChildViewById(rootView, id);
      if (btn4 == null) {
        break missingId;
      }

      // The root itself is used as drawerLayout instead of being looked up, because
      // findChildViewById searches only below the root; the cast throws ClassCastException if the
      // layout root is not a DrawerLayout.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.ivBookmarkAdd;
      ImageView ivBookmarkAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivBookmarkAdd == null) {
        break missingId;
      }

      id = R.id.layoutBottom;
      LinearLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.layoutPageNavigator;
      PageNavigatorView layoutPageNavigator = ViewBindings.findChildViewById(rootView, id);
      if (layoutPageNavigator == null) {
        break missingId;
      }

      id = R.id.layoutProgress;
      FrameLayout layoutProgress = ViewBindings.findChildViewById(rootView, id);
      if (layoutProgress == null) {
        break missingId;
      }

      id = R.id.layoutSearchBar;
      SearchBar layoutSearchBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutSearchBar == null) {
        break missingId;
      }

      id = R.id.layoutTts;
      TtsView layoutTts = ViewBindings.findChildViewById(rootView, id);
      if (layoutTts == null) {
        break missingId;
      }

      id = R.id.layoutUpperLayer;
      LinearLayout layoutUpperLayer = ViewBindings.findChildViewById(rootView, id);
      if (layoutUpperLayer == null) {
        break missingId;
      }

      id = R.id.layoutUsageGuide;
      // Found as a plain View because the next step wraps it in its own binding class rather than
      // keeping the view itself.
      View layoutUsageGuide_ = ViewBindings.findChildViewById(rootView, id);
      if (layoutUsageGuide_ == null) {
        break missingId;
      }
      // The nested binding is created before textView and the later ids are checked, so if one of
      // those is missing this object is simply dropped when the exception is thrown.
      LayoutUsageGuideBinding layoutUsageGuide = LayoutUsageGuideBinding.bind(layoutUsageGuide_);

      id = R.id.scrollView;
      View scrollView_ = ViewBindings.findChildViewById(rootView, id);
      if (scrollView_ == null) {
        break missingId;
      }
      // scrollView is stored as the wrapping SideMenuBinding, not as the found view, despite its
      // name.
      SideMenuBinding scrollView = SideMenuBinding.bind(scrollView_);

      id = R.id.textView;
      CustomTextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.toolbarMain;
      Toolbar toolbarMain = ViewBindings.findChildViewById(rootView, id);
      if (toolbarMain == null) {
        break missingId;
      }

      id = R.id.tvMainPageInfo;
      TextView tvMainPageInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvMainPageInfo == null) {
        break missingId;
      }

      id = R.id.tvMainTitle;
      TextView tvMainTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMainTitle == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the root is passed twice, as rootView and as
      // drawerLayout.
      return new ActivityMainBinding((DrawerLayout) rootView, btn1, btn2, btn3, btn4, drawerLayout, ivBookmarkAdd, layoutBottom, layoutPageNavigator, layoutProgress, layoutSearchBar, layoutTts, layoutUpperLayer, layoutUsageGuide, scrollView, textView, toolbarMain, tvMainPageInfo, tvMainTitle);
    }
    // Turns the failing id into its full resource name; for example, a missing btn3 gives a name
    // ending in id/btn3, which makes the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    // An absent required view surfaces here as a NullPointerException at binding time, rather than
    // later when a null field would be used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
