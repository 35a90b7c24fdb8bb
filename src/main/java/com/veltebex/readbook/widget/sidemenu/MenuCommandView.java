/*
 * Side-menu row with an arrow, an icon and a title, inflated from a layout whose three children
 * are all required. The constructor looks them up in the order arrow, icon, title, and moves
 * missingId forward before each lookup so that a failure names the child that was missing. It then
 * reads the declared attributes. The arrow's visibility comes from a boolean that defaults to
 * shown, and the icon resource is applied whether or not it was given, unlike the icon in
 * MenuButtonView.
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

public final class MenuCommandView extends LinearLayout {

    public MenuCommandView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        Context ctx = context;
        Intrinsics.checkNotNullParameter(context, "context");

        LayoutInflater inflater = LayoutInflater.from(ctx);

        final int layoutId = R.layout.view_menu_command;
        // Inflating detached and then calling addView makes the inflated root the only child of
        // this LinearLayout.
        final View view = inflater.inflate(layoutId, this, false);
        addView(view);

        final View rootView = view;
        final AttributeSet attrs = attributeSet;

        // id of the child view looked up last, reported when it is missing
        int missingId = R.id.ivArrow;
        // Each failed lookup skips the rest of the chain and falls through to the throw at the
        // end.
        final ImageView ivArrow = (ImageView)ViewBindings.findChildViewById(rootView, R.id.ivArrow);
        if (ivArrow != null) {
            missingId = R.id.ivIcon;
            final ImageView ivIcon = (ImageView)ViewBindings.findChildViewById(rootView, R.id.ivIcon);
            if (ivIcon != null) {
                missingId = R.id.tvTitle;
                final TextView tvTitle = (TextView)ViewBindings.findChildViewById(rootView, R.id.tvTitle);
                if (tvTitle != null) {

                    // Indices follow R.styleable.MenuCommandView: 0 is the icon, 1 shows the
                    // arrow, 2 is the title.
                    TypedArray typedArray = ctx.getTheme().obtainStyledAttributes(attrs,
                            R.styleable.MenuCommandView, 0, 0);
                    try {
                        // When the attribute is left out, the default of true shows the arrow. A
                        // value of false uses GONE, so the arrow takes no space in the row.
                        boolean showArrow = typedArray.getBoolean(1, true);
                        ivArrow.setVisibility(showArrow ? VISIBLE : GONE);

                        // This runs even when the icon attribute is missing, and in that case the
                        // id passed is 0.
                        ivIcon.setImageResource(typedArray.getResourceId(0, 0));

                        String title = typedArray.getString(2);
                        // A missing title attribute leaves the text the layout defines.
                        if (title != null)
                            tvTitle.setText(title);
                    }
                    finally {
                        // Recycling in finally releases the TypedArray even if a read throws.
                        typedArray.recycle();
                    }
                    return;
                }
            }
        }
        // Control reaches this line only when a lookup returned null. missingId is then the id of
        // that lookup, turned into a readable resource name.
        throw new NullPointerException("Missing required view with ID: "
            + (rootView.getResources().getResourceName(missingId)));
    }

}
