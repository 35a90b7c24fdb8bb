/*
 * Spinner adapter that lists TTS speed labels from a list of strings. It builds the closed spinner
 * view and each dropdown row from its own layouts. The closed view tints its title and arrow with
 * the text color from UI settings. Dropdown rows show a check mark only on the entry the spinner
 * currently has selected, which is why the adapter keeps a reference to the spinner.
 */
package com.veltebex.readbook.widget;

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
import com.veltebex.readbook.mgr.setting.UISettingMgr;
import androidx.viewbinding.ViewBindings;

import java.util.List;

public final class TtsSpeedAdapter extends ArrayAdapter {
    public final List items;
    public final Spinner spinner;

    public TtsSpeedAdapter(Context context, List list, Spinner spinner) {
        // Resource 0 is passed because both views inflate their own layouts and never use
        // ArrayAdapter's default one.
        super(context, 0, list);
        this.items = list;
        this.spinner = spinner;
    }

    @Override
    public final int getCount() {
        return items.size();
    }

    @Override
    public final View getDropDownView(int position, View view, ViewGroup parent) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // A new row is inflated on every call, and the passed view is not used.
        View contentView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_checkable_spinner_dropdown_tts, parent, false);

        ImageView imageViewCheck = (ImageView) ViewBindings.findChildViewById(contentView, R.id.ivCheck);
        if (imageViewCheck == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(contentView.getResources().getResourceName(R.id.ivCheck)));
        }

        TextView textViewTitle = (TextView) ViewBindings.findChildViewById(contentView, R.id.tvTitle);
        if (textViewTitle == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(contentView.getResources().getResourceName(R.id.tvTitle)));
        }
        LinearLayout root = (LinearLayout) contentView;
        textViewTitle.setText((String) items.get(position));
        // only the currently selected entry shows the check mark
        imageViewCheck.setVisibility((position == (int) spinner.getSelectedItemId()) ? 0 : 8);
        Intrinsics.checkNotNullExpressionValue(root, "itemBinding.root");
        return root;
    }

    @Override
    public final Object getItem(int position) {
        // Items are cast to String, so the list must hold only strings or this throws
        // ClassCastException.
        return (String) items.get(position);
    }

    @Override
    public final View getView(int position, View view, ViewGroup parent) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // The closed spinner uses a separate layout with an arrow instead of a check mark.
        View contentView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_checkable_spinner_tts_speed, parent, false);

        ImageView imageViewArrow = (ImageView) ViewBindings.findChildViewById(contentView, R.id.ivArrow);
        if (imageViewArrow == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(contentView.getResources().getResourceName(R.id.ivArrow)));
        }

        TextView textViewTitle = (TextView) ViewBindings.findChildViewById(contentView, R.id.tvTitle);
        if (textViewTitle == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(contentView.getResources().getResourceName(R.id.tvTitle)));
        }
        LinearLayout root = (LinearLayout) contentView;
        textViewTitle.setText((String) items.get(position));
        // The color is read from the current UI settings on each call, so a changed text color
        // appears the next time the view is built.
        int color = UISettingMgr.INSTANCE.getData().getTextColor();
        textViewTitle.setTextColor(color);
        imageViewArrow.setColorFilter(color);
        Intrinsics.checkNotNullExpressionValue(root, "itemBinding.root");
        return root;
    }
}
