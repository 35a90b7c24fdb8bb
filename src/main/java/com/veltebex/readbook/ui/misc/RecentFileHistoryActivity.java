/*
 * Shows the recent-file history in a list, with a banner ad below it. onCreate binds the views by
 * hand, wires the close button, and observes the view model's history LiveData. Each non-null list
 * updates the item-count text and replaces the list adapter. After registering the observer,
 * onCreate calls refresh to get the data, then loads the banner into adContainer.
 */
package com.veltebex.readbook.ui.misc;

import kotlin.jvm.internal.Intrinsics;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.AdBannerLoader;
import app.bookmark.CallbackWrapper;
import app.bookmark.ItemAdapter;
import app.history.RecentFileHistoryViewModel;

import common.SingleClickKt;

import com.veltebex.readbook.R;
import com.veltebex.readbook.databinding.ActivityRecentFileHistoryBinding;
import com.veltebex.readbook.ui.base.BaseActivity;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.internal.Reflection;

import androidx.viewbinding.ViewBindings;

public final class RecentFileHistoryActivity extends BaseActivity {
    /**
     * Assigned only in onCreate. The LiveData callback uses it directly, which relies on onCreate
     * having finished first.
     */
    public ActivityRecentFileHistoryBinding binding;
    /**
     * Resolved on the first getValue call from this activity's ViewModelStore, so the
     * RecentFileHistoryViewModel is kept across configuration changes.
     */
    private final ViewModelLazy viewModel;

    public static final int DEFAULT_INT = 0;

    public RecentFileHistoryActivity() {
        // The method references put off reading the store and the factories until the first
        // request. That first request comes after the activity is attached.
        this.viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(RecentFileHistoryViewModel.class), this::getViewModelStore, this::getDefaultViewModelProviderFactory, this::getDefaultViewModelCreationExtras);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        View v = this.getLayoutInflater().inflate(R.layout.activity_recent_file_history, null, false);
        // i follows the ID being checked, so a missing view is named in the error thrown at the
        // end. For example, if ivClose is absent, the message reports R.id.ivClose.
        int i = R.id.adContainer;
        RelativeLayout adContainerView = (RelativeLayout) ViewBindings.findChildViewById(v, R.id.adContainer);
        if (adContainerView != null) {
            i = R.id.ivClose;
            ImageView ivClose = (ImageView) ViewBindings.findChildViewById(v, R.id.ivClose);
            if (ivClose != null) {
                i = R.id.list;
                RecyclerView list = (RecyclerView) ViewBindings.findChildViewById(v, R.id.list);
                if (list != null) {
                    i = R.id.tvDesc;
                    TextView tvDesc = (TextView) ViewBindings.findChildViewById(v, R.id.tvDesc);
                    if (tvDesc != null) {
                        i = R.id.tvTitle;
                        TextView tvTitle = (TextView) ViewBindings.findChildViewById(v, R.id.tvTitle);
                        if (tvTitle != null) {
                            // The root must be a LinearLayout, and adContainer a RelativeLayout.
                            // Otherwise these casts fail.
                            this.binding = new ActivityRecentFileHistoryBinding((LinearLayout) v, adContainerView, ivClose, list, tvDesc, tvTitle);
                            this.setContentView(this.binding.getRoot());

                            // recycler view item divider
                            this.binding.list.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));

                            // close button
                            final ImageView btnClose = this.binding.ivClose;
                            Intrinsics.checkNotNullExpressionValue(btnClose, "binding.ivClose");
                            // Returns Unit because the single-click helper expects a Kotlin
                            // function. finish closes the screen.
                            SingleClickKt.setOnSingleClickListener(btnClose, view -> {
                                this.finish();
                                return Unit.INSTANCE;
                            });

                            // observe recent file history live data
                            this.getViewModel().getHistoryItems().observe(this, new CallbackWrapper(2, obj -> {
                                List items = (List) obj;
                                if (items != null) {
                                    // The size is both the plural quantity and the format
                                    // argument. It is boxed to Integer for the varargs. For
                                    // example, five entries give quantity 5 and argument 5.
                                    this.binding.tvDesc.setText(this.getResources().getQuantityString(R.plurals.itemCount, items.size(), Integer.valueOf(items.size())));
                                    // A new adapter is created for each delivered list, so the
                                    // whole list is rebound.
                                    this.binding.list.setAdapter(new ItemAdapter(this, items));
                                }
                                return Unit.INSTANCE;
                            }));
                            // Asks the view model to reload. The new items arrive only through the
                            // observer above.
                            this.getViewModel().refresh();

                            final RelativeLayout adContainer = this.binding.adContainer;
                            Intrinsics.checkNotNullExpressionValue(adContainer, "binding.adContainer");
                            // The banner goes into adContainer, with the ad unit taken from a
                            // string resource and a "recent" label for this screen. It is
                            // requested after the list setup.
                            AdBannerLoader.loadBanner(this, adContainer, R.string.admob_banner_recent, "recent");
                            return;
                        }
                    }
                }
            }
        }

        // Reached only when a required child view is missing from the inflated layout.
        String resourceName = v.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * The first call creates or gets the view model. Later calls return the same instance.
     */
    public final RecentFileHistoryViewModel getViewModel() {
        return (RecentFileHistoryViewModel) this.viewModel.getValue();
    }
}
