/*
 * Side-menu row that shows a title, a value text, and minus and plus buttons, built from a layout
 * whose four children are all required. The constructor finds each child, packs them into a
 * ViewMenuValueBinding held in the public binding field, and sets the title from the XML
 * attributes. A missing child raises an exception that names its id. After construction, callers
 * set the displayed value with setValueText and attach handlers for the two buttons through the
 * listener setters, which hand the callbacks to SingleClickKt.setOnSingleClickListener.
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


import common.SingleClickKt;
import com.veltebex.readbook.R;

import com.veltebex.readbook.databinding.ViewMenuValueBinding;

import androidx.viewbinding.ViewBindings;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class MenuValueView extends LinearLayout {

    /**
     * Assigned only on the constructor's successful path. Every other path throws, so every
     * constructed instance has this field set.
     */
    public final ViewMenuValueBinding binding;

    public MenuValueView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        Context ctx = context;
        Intrinsics.checkNotNullParameter(context, "context");

        LayoutInflater inflater = LayoutInflater.from(ctx);

        final int layoutId = R.layout.view_menu_value;
        final View view = inflater.inflate(layoutId, this, false);
        addView(view);

        final View rootView = view;
        final AttributeSet attrs = attributeSet;

        // id of the child view looked up last, reported when it is missing
        int missingId = R.id.ivMinus;
        // The lookups run in the order minus, plus, title, value, and missingId is moved forward
        // before each one so that a failure names the view that was not found.
        final ImageView ivMinus = (ImageView)ViewBindings.findChildViewById(rootView, R.id.ivMinus);
        if (ivMinus != null) {
            missingId = R.id.ivPlus;
            final ImageView ivPlus = (ImageView)ViewBindings.findChildViewById(rootView, R.id.ivPlus);
            if (ivPlus != null) {
                missingId = R.id.tvTitle;
                final TextView tvTitle = (TextView)ViewBindings.findChildViewById(rootView, R.id.tvTitle);
                if (tvTitle != null) {
                    missingId = R.id.tvValue;
                    final TextView tvValue = (TextView)ViewBindings.findChildViewById(rootView, R.id.tvValue);
                    if (tvValue != null) {

                        View bindingRoot = rootView;

                        // The layout root is cast to LinearLayout, so view_menu_value must have a
                        // LinearLayout root, or this line throws ClassCastException.
                        binding = new ViewMenuValueBinding((LinearLayout)bindingRoot,
                                ivMinus,
                                ivPlus,
                                tvTitle,
                                tvValue);

                        TypedArray typedArray = ctx.getTheme().obtainStyledAttributes(attrs,
                                R.styleable.MenuValueView, 0, 0);
                        try {

                            // Only one attribute is read here, at index 0, and it is used as the
                            // title. If it is absent, the title keeps the layout's text.
                            String title = typedArray.getString(0);
                            if (title != null)
                                tvTitle.setText(title);

                        }
                        finally {
                            // The finally block recycles the TypedArray even if reading the
                            // attribute throws.
                            typedArray.recycle();
                        }
                        return;
                    }
                }
            }
        }
        // Reached only when one of the four lookups returned null.
        throw new NullPointerException("Missing required view with ID: "
            + (rootView.getResources().getResourceName(missingId)));
    }

    public final void setValueText(int value, int maxValue) {
        // Shows the value, a spaced slash, then the maximum, so 3 and 10 give "3 / 10". Nothing
        // checks the range, so a value above maxValue is shown exactly as given.
        binding.tvValue.setText(value + " / " + maxValue);
    }

    public final void setMinusListener(Function1<View, Unit> listener) {
        Function1<View, Unit> callback = listener;
        // A null listener makes Intrinsics throw before the button is touched.
        Intrinsics.checkNotNullParameter(listener, "listener");

        ImageView ivMinus = binding.ivMinus;
        // The binding was built only from non-null views, so this check passes for any instance
        // that finished construction.
        Intrinsics.checkNotNullExpressionValue(ivMinus, "binding.ivMinus");
        SingleClickKt.setOnSingleClickListener(ivMinus, callback);
    }

    /**
     * Works like setMinusListener, but for the plus button. The two buttons get separate handlers.
     */
    public final void setPlusListener(Function1<View, Unit> listener) {
        Function1<View, Unit> callback = listener;
        Intrinsics.checkNotNullParameter(listener, "listener");

        ImageView ivPlus = binding.ivPlus;
        Intrinsics.checkNotNullExpressionValue(ivPlus, "binding.ivPlus");
        SingleClickKt.setOnSingleClickListener(ivPlus, callback);
    }

}
