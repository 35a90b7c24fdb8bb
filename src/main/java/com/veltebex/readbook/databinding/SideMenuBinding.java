// View binding of res/layout/side_menu.xml, in the form the Android build generates; its constructor is
// public so that callers that look up the views themselves can build it.
package com.veltebex.readbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.veltebex.readbook.R;
import com.veltebex.readbook.widget.sidemenu.MenuButtonView;
import com.veltebex.readbook.widget.sidemenu.MenuCommandView;
import com.veltebex.readbook.widget.sidemenu.MenuValueView;

/**
 * Collects thirty child views of the side_menu layout, under a ScrollView root, into public final
 * fields: the package's MenuButtonView, MenuCommandView and MenuValueView widgets, five CardViews,
 * two RecyclerViews, four TextViews, a LinearLayout and a plain View. inflate builds the tree and
 * hands it to bind, which looks up every child by ID in field order and throws on the first one
 * missing, so a single absent ID makes the whole binding fail. Callers that inflated the menu
 * elsewhere can call bind on its root.
 */
public final class SideMenuBinding implements ViewBinding {
  /**
   * getRoot returns this ScrollView; bind's cast requires the layout's top view to be one.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Typed as plain View, so bind only checks that some view with this ID exists, whatever its
   * class.
   */
  @NonNull
  public final View layoutOverlapUpperRegion;

  /**
   * One of five MenuButtonView fields; bind assigns the found view to that type, so a different
   * widget under this ID throws ClassCastException.
   */
  @NonNull
  public final MenuButtonView menuBugReport;

  @NonNull
  public final MenuButtonView menuReset;

  /**
   * Declared MenuCommandView although its menu prefix matches the MenuButtonView fields; the
   * declared type, not the name, decides what bind accepts.
   */
  @NonNull
  public final MenuCommandView menuScreenRotation;

  @NonNull
  public final MenuButtonView menuSendInquiryEmail;

  @NonNull
  public final MenuButtonView menuUseGuide;

  /**
   * Only the reference is held here; nothing in this class sets an adapter or layout manager on
   * either RecyclerView.
   */
  @NonNull
  public final RecyclerView recyclerFontTheme;

  @NonNull
  public final RecyclerView recyclerScreenControl;

  /**
   * A LinearLayout below the root, not the root itself; bind searches for it like any leaf, so it
   * must carry R.id.sideMenu.
   */
  @NonNull
  public final LinearLayout sideMenu;

  @NonNull
  public final MenuCommandView sideMenuBookmarkAdd;

  @NonNull
  public final MenuCommandView sideMenuBookmarkList;

  /**
   * Each of the five MenuValueView fields has a CardView partner named with a Card suffix, and
   * bind looks up the value view right before its card.
   */
  @NonNull
  public final MenuValueView sideMenuBottomMargin;

  @NonNull
  public final CardView sideMenuBottomMarginCard;

  @NonNull
  public final MenuCommandView sideMenuFileHistory;

  @NonNull
  public final MenuCommandView sideMenuFileInfo;

  @NonNull
  public final MenuCommandView sideMenuFileOpen;

  @NonNull
  public final MenuValueView sideMenuHorizontalMargin;

  @NonNull
  public final CardView sideMenuHorizontalMarginCard;

  @NonNull
  public final MenuValueView sideMenuLineSpacing;

  @NonNull
  public final CardView sideMenuLineSpacingCard;

  @NonNull
  public final MenuCommandView sideMenuSearch;

  @NonNull
  public final MenuValueView sideMenuTextSize;

  @NonNull
  public final CardView sideMenuTextSizeCard;

  @NonNull
  public final MenuValueView sideMenuTopMargin;

  @NonNull
  public final CardView sideMenuTopMarginCard;

  /**
   * The four TextViews are looked up after all five cards and before viewCloseSide.
   */
  @NonNull
  public final TextView tvBgColorPick;

  @NonNull
  public final TextView tvCurrentVersion;

  @NonNull
  public final TextView tvLatestVersion;

  @NonNull
  public final TextView tvTextColorPick;

  /**
   * Last in the lookup order, so it is reported missing only when the 29 lookups before it all
   * succeeded.
   */
  @NonNull
  public final MenuButtonView viewCloseSide;

  /**
   * Takes the root plus thirty views in field order; many arguments share a type, such as the five
   * MenuValueView and five CardView ones, so a swapped pair would compile and bind the wrong
   * widget.
   */
  public SideMenuBinding(@NonNull ScrollView rootView, @NonNull View layoutOverlapUpperRegion, @NonNull MenuButtonView menuBugReport, @NonNull MenuButtonView menuReset, @NonNull MenuCommandView menuScreenRotation, @NonNull MenuButtonView menuSendInquiryEmail, @NonNull MenuButtonView menuUseGuide, @NonNull RecyclerView recyclerFontTheme, @NonNull RecyclerView recyclerScreenControl, @NonNull LinearLayout sideMenu, @NonNull MenuCommandView sideMenuBookmarkAdd, @NonNull MenuCommandView sideMenuBookmarkList, @NonNull MenuValueView sideMenuBottomMargin, @NonNull CardView sideMenuBottomMarginCard, @NonNull MenuCommandView sideMenuFileHistory, @NonNull MenuCommandView sideMenuFileInfo, @NonNull MenuCommandView sideMenuFileOpen, @NonNull MenuValueView sideMenuHorizontalMargin, @NonNull CardView sideMenuHorizontalMarginCard, @NonNull MenuValueView sideMenuLineSpacing, @NonNull CardView sideMenuLineSpacingCard, @NonNull MenuCommandView sideMenuSearch, @NonNull MenuValueView sideMenuTextSize, @NonNull CardView sideMenuTextSizeCard, @NonNull MenuValueView sideMenuTopMargin, @NonNull CardView sideMenuTopMarginCard, @NonNull TextView tvBgColorPick, @NonNull TextView tvCurrentVersion, @NonNull TextView tvLatestVersion, @NonNull TextView tvTextColorPick, @NonNull MenuButtonView viewCloseSide) {
    this.rootView = rootView;
    this.layoutOverlapUpperRegion = layoutOverlapUpperRegion;
    this.menuBugReport = menuBugReport;
    this.menuReset = menuReset;
    this.menuScreenRotation = menuScreenRotation;
    this.menuSendInquiryEmail = menuSendInquiryEmail;
    this.menuUseGuide = menuUseGuide;
    this.recyclerFontTheme = recyclerFontTheme;
    this.recyclerScreenControl = recyclerScreenControl;
    this.sideMenu = sideMenu;
    this.sideMenuBookmarkAdd = sideMenuBookmarkAdd;
    this.sideMenuBookmarkList = sideMenuBookmarkList;
    this.sideMenuBottomMargin = sideMenuBottomMargin;
    this.sideMenuBottomMarginCard = sideMenuBottomMarginCard;
    this.sideMenuFileHistory = sideMenuFileHistory;
    this.sideMenuFileInfo = sideMenuFileInfo;
    this.sideMenuFileOpen = sideMenuFileOpen;
    this.sideMenuHorizontalMargin = sideMenuHorizontalMargin;
    this.sideMenuHorizontalMarginCard = sideMenuHorizontalMarginCard;
    this.sideMenuLineSpacing = sideMenuLineSpacing;
    this.sideMenuLineSpacingCard = sideMenuLineSpacingCard;
    this.sideMenuSearch = sideMenuSearch;
    this.sideMenuTextSize = sideMenuTextSize;
    this.sideMenuTextSizeCard = sideMenuTextSizeCard;
    this.sideMenuTopMargin = sideMenuTopMargin;
    this.sideMenuTopMarginCard = sideMenuTopMarginCard;
    this.tvBgColorPick = tvBgColorPick;
    this.tvCurrentVersion = tvCurrentVersion;
    this.tvLatestVersion = tvLatestVersion;
    this.tvTextColorPick = tvTextColorPick;
    this.viewCloseSide = viewCloseSide;
  }

  /**
   * Returns the ScrollView root rather than the inner sideMenu LinearLayout.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static SideMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no container layout params; the caller places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SideMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the ScrollView even when parent is given; parent then only
    // shapes the root's layout params.
    View root = inflater.inflate(R.layout.side_menu, parent, false);
    if (attachToParent) {
      // Runs before bind, so with attachToParent true the menu is already in parent if bind then
      // throws; parent must be non-null here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SideMenuBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so after a break it names the one that failed.
    int id;
    // Thirty lookups in field order share this break target; findChildViewById searches below
    // rootView, so only its descendants can match.
    missingId: {
      id = R.id.layoutOverlapUpperRegion;
      View layoutOverlapUpperRegion = ViewBindings.findChildViewById(rootView, id);
      if (layoutOverlapUpperRegion == null) {
        break missingId;
      }

      id = R.id.menuBugReport;
      MenuButtonView menuBugReport = ViewBindings.findChildViewById(rootView, id);
      if (menuBugReport == null) {
        break missingId;
      }

      id = R.id.menuReset;
      MenuButtonView menuReset = ViewBindings.findChildViewById(rootView, id);
      if (menuReset == null) {
        break missingId;
      }

      id = R.id.menuScreenRotation;
      MenuCommandView menuScreenRotation = ViewBindings.findChildViewById(rootView, id);
      if (menuScreenRotation == null) {
        break missingId;
      }

      id = R.id.menuSendInquiryEmail;
      MenuButtonView menuSendInquiryEmail = ViewBindings.findChildViewById(rootView, id);
      if (menuSendInquiryEmail == null) {
        break missingId;
      }

      id = R.id.menuUseGuide;
      MenuButtonView menuUseGuide = ViewBindings.findChildViewById(rootView, id);
      if (menuUseGuide == null) {
        break missingId;
      }

      // recyclerFontTheme is checked before recyclerScreenControl, so a layout lacking both
      // reports recyclerFontTheme.
      id = R.id.recyclerFontTheme;
      RecyclerView recyclerFontTheme = ViewBindings.findChildViewById(rootView, id);
      if (recyclerFontTheme == null) {
        break missingId;
      }

      id = R.id.recyclerScreenControl;
      RecyclerView recyclerScreenControl = ViewBindings.findChildViewById(rootView, id);
      if (recyclerScreenControl == null) {
        break missingId;
      }

      // The nested container is checked like a leaf view; without it bind fails even if every
      // other view exists.
      id = R.id.sideMenu;
      LinearLayout sideMenu = ViewBindings.findChildViewById(rootView, id);
      if (sideMenu == null) {
        break missingId;
      }

      id = R.id.sideMenuBookmarkAdd;
      MenuCommandView sideMenuBookmarkAdd = ViewBindings.findChildViewById(rootView, id);
      if (sideMenuBookmarkAdd == null) {
        break missingId;
      }

      id = R.id.sideMenuBookmarkList;
      MenuCommandView sideMenuBookmarkList = ViewBindings.findChildViewById(rootView, id);
      if (sideMenuBookmarkList == null) {
        break missingId;
      }

      // sideMenuBottomMargin and its card are adjacent lookups, so a layout missing both reports
      // the value view first.
      id = R.id.sideMenuBottomMargin;
      MenuValueView sideMenuBottomMargin = ViewBindings.findChildViewById(rootView, id);
      if (sideMenuBottomMargin == null) {
        break missingId;
      }

      id = R.id.sideMenuBottomMarginCard;
      CardView sideMenuBottomMarginCard = ViewBindings.findChildViewById(rootView, id);
      if (sideMenuBottomMarginCard == null) {
        break missingId;
      }

      id = R.id.sideMenuFileHistory;
      MenuCommandView sideMenuFileHistory = ViewBindings.findChildViewById(rootView, id);
      if (sideMenuFileHistory == null) {
        break missingId;
      }

      id = R.id.sideMenuFileInfo;
      MenuCommandView sideMenuFileInfo = ViewBindings.findChildViewById(rootView, id);
      if (sideMenuFileInfo == null) {
        break missingId;
      }

      id = R.id.sideMenuFileOpen;
      MenuCommandView sideMenuFileOpen = ViewBindings.findChildViewById(rootView, id);
      if (sideMenuFileOpen == null) {
        break missingId;
      }

      id = R.id.sideMenuHorizontalMargin;
      MenuValueView sideMenuHorizontalMargin = ViewBindings.findChildViewById(rootView, id);
      if (sideMenuHorizontalMargin == null) {
        break missingId;
      }

      id = R.id.sideMenuHorizontalMarginCard;
      CardView sideMenuHorizontalMarginCard = ViewBindings.findChildViewById(rootView, id);
      if (sideMenuHorizontalMarginCard == null) {
        break missingId;
      }

      id = R.id.sideMenuLineSpacing;
      MenuValueView sideMenuLineSpacing = ViewBindings.findChildViewById(rootView, id);
      if (sideMenuLineSpacing == null) {
        break missingId;
      }

      id = R.id.sideMenuLineSpacingCard;
      CardView sideMenuLineSpacingCard = ViewBindings.findChildViewById(rootView, id);
      if (sideMenuLineSpacingCard == null) {
        break missingId;
      }

      id = R.id.sideMenuSearch;
      MenuCommandView sideMenuSearch = ViewBindings.findChildViewById(rootView, id);
      if (sideMenuSearch == null) {
        break missingId;
      }

      id = R.id.sideMenuTextSize;
      MenuValueView sideMenuTextSize = ViewBindings.findChildViewById(rootView, id);
      if (sideMenuTextSize == null) {
        break missingId;
      }

      id = R.id.sideMenuTextSizeCard;
      CardView sideMenuTextSizeCard = ViewBindings.findChildViewById(rootView, id);
      if (sideMenuTextSizeCard == null) {
        break missingId;
      }

      id = R.id.sideMenuTopMargin;
      MenuValueView sideMenuTopMargin = ViewBindings.findChildViewById(rootView, id);
      if (sideMenuTopMargin == null) {
        break missingId;
      }

      id = R.id.sideMenuTopMarginCard;
      CardView sideMenuTopMarginCard = ViewBindings.findChildViewById(rootView, id);
      if (sideMenuTopMarginCard == null) {
        break missingId;
      }

      id = R.id.tvBgColorPick;
      TextView tvBgColorPick = ViewBindings.findChildViewById(rootView, id);
      if (tvBgColorPick == null) {
        break missingId;
      }

      // tvCurrentVersion and tvLatestVersion are plain TextViews; the binding only finds them and
      // sets no text.
      id = R.id.tvCurrentVersion;
      TextView tvCurrentVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentVersion == null) {
        break missingId;
      }

      id = R.id.tvLatestVersion;
      TextView tvLatestVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvLatestVersion == null) {
        break missingId;
      }

      id = R.id.tvTextColorPick;
      TextView tvTextColorPick = ViewBindings.findChildViewById(rootView, id);
      if (tvTextColorPick == null) {
        break missingId;
      }

      // Found last; if this lookup fails, no instance is built, so none of the 29 views already
      // found reach the caller.
      id = R.id.viewCloseSide;
      MenuButtonView viewCloseSide = ViewBindings.findChildViewById(rootView, id);
      if (viewCloseSide == null) {
        break missingId;
      }

      // Reached only after all thirty lookups succeed; the ScrollView cast throws
      // ClassCastException for any other root type.
      return new SideMenuBinding((ScrollView) rootView, layoutOverlapUpperRegion, menuBugReport, menuReset, menuScreenRotation, menuSendInquiryEmail, menuUseGuide, recyclerFontTheme, recyclerScreenControl, sideMenu, sideMenuBookmarkAdd, sideMenuBookmarkList, sideMenuBottomMargin, sideMenuBottomMarginCard, sideMenuFileHistory, sideMenuFileInfo, sideMenuFileOpen, sideMenuHorizontalMargin, sideMenuHorizontalMarginCard, sideMenuLineSpacing, sideMenuLineSpacingCard, sideMenuSearch, sideMenuTextSize, sideMenuTextSizeCard, sideMenuTopMargin, sideMenuTopMarginCard, tvBgColorPick, tvCurrentVersion, tvLatestVersion, tvTextColorPick, viewCloseSide);
    }
    // Example: if sideMenuSearch is absent, the twenty lookups before it pass, id stays
    // R.id.sideMenuSearch, and the message ends in :id/sideMenuSearch.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is thrown though no argument was null; callers catching failures from
    // bind must expect this type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
