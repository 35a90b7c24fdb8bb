/*
 * Supplies spinner rows from a list of strings. getView builds the collapsed row from one of two
 * layouts, chosen by layoutType. getDropDownView builds each dropdown row with a check mark beside
 * the entry matching the spinner's selection. A new row is inflated on every call and its views
 * are looked up by id; a missing view throws NullPointerException naming the resource. Items must
 * be Strings, because getItem and both view methods cast them.
 */
package app.fileopen;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.veltebex.readbook.R;

import java.util.List;

import androidx.viewbinding.ViewBindings;

public final class FilterSortSpinnerAdapter extends ArrayAdapter {
    public final List items;
    public final int layoutType;
    public final Spinner spinner;

    public FilterSortSpinnerAdapter(Context context, List items, int layoutType, Spinner spinner) {
        // The resource id 0 is never used, because both view methods are overridden and inflate
        // their own layouts.
        super(context, 0, items);
        this.items = items;
        this.layoutType = layoutType;
        this.spinner = spinner;
    }

    @Override
    public final int getCount() {
        return this.items.size();
    }

    @Override
    public final View getDropDownView(final int pos, View convertView, ViewGroup parent) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // convertView is ignored, so no row is recycled.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_checkable_spinner, parent, false);
        // missingId starts at ivCheck and becomes tvTitle once the icon is found, so the error
        // names the first view that is absent.
        int missingId = R.id.ivCheck;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(itemView, R.id.ivCheck);
        if (imageView != null) {
            missingId = R.id.tvTitle;
            TextView textView = (TextView) ViewBindings.findChildViewById(itemView, R.id.tvTitle);
            if (textView != null) {
                LinearLayout root = (LinearLayout) itemView;
                Object item = this.items.get(pos);
                textView.setText((String) item);
                // the check mark is shown only for the selected entry
                imageView.setVisibility(pos == (int) this.spinner.getSelectedItemId() ? 0 : 4);
                Intrinsics.checkNotNullExpressionValue(root, "itemBinding.root");
                return root;
            }
        }
        String concat = "Missing required view with ID: ".concat(itemView.getResources().getResourceName(missingId));
        throw new NullPointerException(concat);

    }

    @Override
    public final Object getItem(int position) {
        // A non-String item throws ClassCastException here.
        return (String) this.items.get(position);
    }

    @Override
    public final View getView(int pos, View view, ViewGroup parent) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        Object item = this.items.get(pos);
        // layoutType 1 selects the filter layout; any other value selects the sort-kind layout.
        if (this.layoutType == 1) {
            final View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_checkable_spinner_filter_base, parent, false);
            TextView tvTitle = (TextView) ViewBindings.findChildViewById(itemView, R.id.tvTitle);
            if (tvTitle == null) {
                String concat = "Missing required view with ID: ".concat(itemView.getResources().getResourceName(R.id.tvTitle));
                throw new NullPointerException(concat);
            }
            LinearLayout root = (LinearLayout) itemView;
            tvTitle.setText((String) item);
            Intrinsics.checkNotNullExpressionValue(root, "{ // file filter spinner\u2026inding.root\n            }");
            return root;
        }
        final View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_checkable_spinner_sort_kind_base, parent, false);
        TextView tvTitle = (TextView) ViewBindings.findChildViewById(itemView, R.id.tvTitle);
        if (tvTitle == null) {
            String concat2 = "Missing required view with ID: ".concat(itemView.getResources().getResourceName(R.id.tvTitle));
            throw new NullPointerException(concat2);
        }
        LinearLayout root = (LinearLayout) itemView;
        tvTitle.setText((String) item);
        Intrinsics.checkNotNullExpressionValue(root, "{ // file sort kind spin\u2026inding.root\n            }");
        return root;

    }
}
