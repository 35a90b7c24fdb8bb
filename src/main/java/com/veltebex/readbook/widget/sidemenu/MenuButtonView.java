/*
 * Side-menu row that inflates a layout with an icon and a title, then fills them from the
 * attributes given where the view is declared in XML. The constructor looks up each required child
 * in turn and records the id it is about to look for, so a missing child produces an exception
 * naming that id. The icon is set and made visible only when an icon resource is given. The title
 * is set only when that attribute is present.
 */
package com.veltebex.readbook.widget.sidemenu;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;


import com.veltebex.readbook.R;

import androidx.viewbinding.ViewBindings;

public final class MenuButtonView extends LinearLayout {

    public MenuButtonView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        Context ctx = context;
        Intrinsics.checkNotNullParameter(context, "context");

        LayoutInflater inflater = LayoutInflater.from(ctx);

        final int layoutId = R.layout.view_menu_button;
        // Inflating with attachToRoot false and then calling addView makes the layout root the
        // single child of this LinearLayout.
        final View view = inflater.inflate(layoutId, this, false);
        addView(view);

        final View rootView = view;
        final AttributeSet attrs = attributeSet;

        // id of the child view looked up last, reported when it is missing
        int missingId = R.id.ivIcon;
        final ImageView ivIcon = (ImageView)ViewBindings.findChildViewById(rootView, R.id.ivIcon);
        if (ivIcon != null) {
            missingId = R.id.tvTitle;
            final TextView tvTitle = (TextView)ViewBindings.findChildViewById(rootView, R.id.tvTitle);
            if (tvTitle != null) {

                // Indices follow R.styleable.MenuButtonView: 0 is the icon, 1 is the title.
                TypedArray typedArray = ctx.getTheme().obtainStyledAttributes(attrs,
                        R.styleable.MenuButtonView, 0, 0);
                // The try/finally makes sure recycle runs even if reading an attribute throws.
                try {
                    int iconId = typedArray.getResourceId(0, 0);
                    // A resource id of 0 means the attribute was not set, so the icon keeps the
                    // visibility the layout gives it.
                    if (iconId != 0) {
                        ivIcon.setVisibility(VISIBLE);
                        ivIcon.setImageResource(iconId);
                    }

                    String title = typedArray.getString(1);
                    if (title != null)
                        tvTitle.setText(title);
                }
                finally {
                    typedArray.recycle();
                }
                // This return is the only way to skip the throw below, so the throw runs only when
                // one of the lookups returned null.
                return;
            }
        }
        // If ivIcon is found but tvTitle is not, missingId holds R.id.tvTitle, and getResourceName
        // turns it into a full resource name for the message.
        throw new NullPointerException("Missing required view with ID: "
            + (rootView.getResources().getResourceName(missingId)));
    }

}
