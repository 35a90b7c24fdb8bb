package app.datastore;

import ac.n0_2;

import android.content.Context;

import app.bookmark.BookmarkRefreshCoroutine;

import callback.FileItemCallback;

import com.google.android.gms.internal.ads.cx;
import com.veltebex.readbook.core.CustomTextView;
import com.veltebex.readbook.data.FileUriItem;
import com.veltebex.readbook.db.BookmarkItem;
import com.veltebex.readbook.db.FileHistoryItem;
import com.veltebex.readbook.ui.bookmark.BookmarkActivity;
import com.veltebex.readbook.ui.main.MainActivity;
import com.veltebex.readbook.ui.misc.RecentFileHistoryActivity;

import app.history.RemoveHistoryItemAction;

import java.io.File;

import app.ui.controls.MenuActionHandler;

import yd.w_2;

public final class DataStoreFileLambda extends qd.h_2 implements pd.a_2 {

    public final int type;
    public final Context context;
    public final Object value;

    public DataStoreFileLambda(int type, Context context, Object value) {
        super(0);
        this.type = type;
        this.context = context;
        this.value = value;
    }

    public final void runAction() {
        int type = this.type;
        Object value = this.value;
        Context context = this.context;
        switch (type) {
            case 1: {
                BookmarkActivity activity = (BookmarkActivity) context;
                nb.a_2.y(w_2.E(activity), null, new BookmarkRefreshCoroutine(activity, (BookmarkItem) value, null), 3);
                return;
            }
            case 2: {
                MainActivity activity = (MainActivity) context;
                cx binding = activity.binding;
                if (binding == null) {
                    n0_2.n0("binding");
                    throw null;
                }
                ((CustomTextView) binding.s).showText((String) value, new MenuActionHandler(activity, 0));
                return;
            }
            case 3: {
                MainActivity activity = (MainActivity) context;
                cx binding = activity.binding;
                if (binding == null) {
                    n0_2.n0("binding");
                    throw null;
                }
                CustomTextView textView = (CustomTextView) binding.s;
                FileUriItem item = (FileUriItem) value;
                textView.showText(item.getTextData(), new FileItemCallback(item, 7, activity));
                return;
            }
            default: {
                RecentFileHistoryActivity activity = (RecentFileHistoryActivity) context;
                nb.a_2.y(w_2.E(activity), null, new RemoveHistoryItemAction(activity, (FileHistoryItem) value, null), 3);
                return;
            }
        }
    }

    @Override
    public final Object invoke() {
        gd.h_2 unit = gd.h_2.a;
        switch (type) {
            case 0: {
                Context applicationContext = this.context;
                n0_2.I("applicationContext", applicationContext);
                String name = ((DataStoreDelegate) value).name;
                n0_2.L("name", name);
                String fileName = n0_2.k0(name, ".preferences_pb");
                n0_2.L("fileName", fileName);
                return new File(applicationContext.getApplicationContext().getFilesDir(), n0_2.k0("datastore/", fileName));
            }
            case 1:
                runAction();
                return unit;
            case 2:
                runAction();
                return unit;
            case 3:
                runAction();
                return unit;
            default:
                runAction();
                return unit;
        }
    }
}
