package com.veltebex.readbook.ui.misc;

import ac.n0_2;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.AdBannerLoader;
import bindings.BookmarkItemBinding;
import app.bookmark.CallbackWrapper;
import app.bookmark.DefaultExtrasProvider;
import app.bookmark.ViewModelStoreProvider;
import app.history.FileHistoryListObserver;
import app.history.RecentFileHistoryViewModel;

import com.google.android.gms.internal.measurement.n4_2;
import com.veltebex.readbook.R;
import com.veltebex.readbook.ui.base.BaseActivity;

import qd.o_2;

import s1.k_2;

/**
 * Shows recently opened files, with a banner ad in adContainer.
 */
public final class RecentFileHistoryActivity extends BaseActivity {
    public BookmarkItemBinding binding;
    public final ViewModelLazy viewModel;

    public static final int DEFAULT_INT = 0;

    public RecentFileHistoryActivity() {
        // The view model is resolved lazily on the first getViewModel call, after the activity is
        // attached.
        ViewModelStoreProvider factory = new ViewModelStoreProvider(this, 10); // view model factory producer
        ViewModelStoreProvider viewModelStoreOwner = new ViewModelStoreProvider(this, 11); // view model store producer
        DefaultExtrasProvider extras = new DefaultExtrasProvider(this, 5); // creation extras producer
        this.viewModel = new ViewModelLazy(o_2.a(RecentFileHistoryViewModel.class), viewModelStoreOwner, factory, extras);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        View v = this.getLayoutInflater().inflate(R.layout.activity_recent_file_history, null, false);
        // i always holds the ID being looked up, so the exception at the end names the first
        // missing view.
        int i = R.id.adContainer;
        RelativeLayout rl = (RelativeLayout) n7.b_2.m(v, R.id.adContainer);
        if (rl != null) {
            i = R.id.ivClose;
            ImageView ivClose = (ImageView) n7.b_2.m(v, R.id.ivClose);
            if (ivClose != null) {
                i = R.id.list;
                RecyclerView list = (RecyclerView) n7.b_2.m(v, R.id.list);
                if (list != null) {
                    i = R.id.tvDesc;
                    TextView tvDesc = (TextView) n7.b_2.m(v, R.id.tvDesc);
                    if (tvDesc != null) {
                        i = R.id.tvTitle;
                        TextView tvTitle = (TextView) n7.b_2.m(v, R.id.tvTitle);
                        if (tvTitle != null) {
                            this.binding = new BookmarkItemBinding((LinearLayout) v, rl, ivClose, list, tvDesc, tvTitle, 9);
                            this.setContentView(this.binding.getRoot());

                            // recycler view item divider
                            ((RecyclerView) this.binding.list).g(new k_2(this));

                            // close button
                            final ImageView btnClose = (ImageView) this.binding.ivClose;
                            n0_2.I("binding.ivClose", btnClose);
                            n4_2.l(btnClose, new FileHistoryListObserver(this, DEFAULT_INT));

                            // observe recent file history live data
                            this.getViewModel().liveData.d(this, new CallbackWrapper(2, new FileHistoryListObserver(this, 1)));
                            // The refresh runs after the observer is registered, so the loaded
                            // history reaches it.
                            this.getViewModel().refresh();

                            final RelativeLayout adContainer = (RelativeLayout) this.binding.adContainer;
                            n0_2.I("binding.adContainer", adContainer);
                            // The banner is requested last, once the list and close button are
                            // wired. It uses the recent-screen banner string and the "recent"
                            // label.
                            AdBannerLoader.loadBanner(this, adContainer, R.string.admob_banner_recent, "recent");
                            return;
                        }
                    }
                }
            }
        }

        // Reached only when a lookup returned null; i then holds that view's ID.
        String resourceName = v.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public final RecentFileHistoryViewModel getViewModel() {
        return (RecentFileHistoryViewModel) this.viewModel.getValue();
    }
}
