/*
 * Inflates a navigation layout of six buttons, a seek bar and two text views into this
 * LinearLayout, and checks that each of those nine child views exists. It then gathers them into a
 * binding object and gives each button and the seek bar its own listener, built with this
 * navigator. Move events go through dispatchMoveEvent to the context, which must be a
 * ReaderActivity. The constructor assigns binding and mContext only after all nine lookups
 * succeed; otherwise it throws before assigning them.
 */
package com.veltebex.readbook.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.veltebex.readbook.R;
import com.veltebex.readbook.data.MoveEvent;

import reader.engine.app.ui.ReaderActivity;
import reader.engine.app.databinding.ViewPageNavigatorBinding;
import reader.engine.app.widget.Next10ClickListener;
import reader.engine.app.widget.Prev10ClickListener;
import reader.engine.app.widget.EndClickListener;
import reader.engine.app.widget.BeginClickListener;
import reader.engine.app.widget.PrevClickListener;
import reader.engine.app.widget.NextClickListener;
import reader.engine.app.widget.PageSeekBarListener;

/**
 * Page navigation bar with jump buttons and a seek bar.
 */
public final class PageNavigator extends LinearLayout {

    /**
     * Holds the inflated root and its nine child views; the constructor assigns it only when every
     * lookup has returned a view.
     */
    public ViewPageNavigatorBinding binding;
    /**
     * The context given to the constructor, kept so that dispatchMoveEvent can reach the hosting
     * activity.
     */
    public Context mContext;

    public static final int DEFAULT_VALUE = 0;

    public PageNavigator(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflated with attachToRoot false, so the call returns the layout's own root rather than
        // this navigator; that root is then added by hand and searched for the children.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_page_navigator, this, false);
        addView(view);
        // Bind the child views; the first missing one is reported by its resource name
        int id = R.id.btnBegin;
        // id always names the view being looked up, so a null result falls through the nesting
        // straight to the throw with id still set; for example, if btnNext is absent, id is
        // R.id.btnNext when the throw runs.
        Button btnBegin = (Button) view.findViewById(R.id.btnBegin);
        if (btnBegin != null) {
            id = R.id.btnEnd;
            Button btnEnd = (Button) view.findViewById(R.id.btnEnd);
            if (btnEnd != null) {
                id = R.id.btnNext;
                Button btnNext = (Button) view.findViewById(R.id.btnNext);
                if (btnNext != null) {
                    id = R.id.btnNext10;
                    Button btnNext10 = (Button) view.findViewById(R.id.btnNext10);
                    if (btnNext10 != null) {
                        id = R.id.btnPrev;
                        Button btnPrev = (Button) view.findViewById(R.id.btnPrev);
                        if (btnPrev != null) {
                            id = R.id.btnPrev10;
                            Button btnPrev10 = (Button) view.findViewById(R.id.btnPrev10);
                            if (btnPrev10 != null) {
                                id = R.id.seekbar;
                                SeekBar seekbar = (SeekBar) view.findViewById(R.id.seekbar);
                                if (seekbar != null) {
                                    id = R.id.tvCurrent;
                                    TextView tvCurrent = (TextView) view.findViewById(R.id.tvCurrent);
                                    if (tvCurrent != null) {
                                        id = R.id.tvLast;
                                        TextView tvLast = (TextView) view.findViewById(R.id.tvLast);
                                        if (tvLast != null) {
                                            // The cast requires the layout's root element to be a
                                            // LinearLayout; any other root type throws
                                            // ClassCastException here.
                                            this.binding = new ViewPageNavigatorBinding((LinearLayout) view,
                                                    btnBegin, btnEnd, btnNext, btnNext10, btnPrev, btnPrev10,
                                                    seekbar, tvCurrent, tvLast);
                                            this.mContext = context;
                                            // Listeners are attached only after binding and
                                            // mContext are set, and each one receives this
                                            // navigator.
                                            binding.seekbar.setOnSeekBarChangeListener(new PageSeekBarListener(this));
                                            binding.btnBegin.setOnClickListener(new BeginClickListener(this));
                                            binding.btnPrev10.setOnClickListener(new Prev10ClickListener(this));
                                            binding.btnPrev.setOnClickListener(new PrevClickListener(this));
                                            binding.btnNext.setOnClickListener(new NextClickListener(this));
                                            binding.btnNext10.setOnClickListener(new Next10ClickListener(this));
                                            binding.btnEnd.setOnClickListener(new EndClickListener(this));
                                            return;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null; for example, if only the seek bar is
        // missing, id is R.id.seekbar and its full resource name appears in the message.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Passes the event to the hosting activity's onMoveEvent with a second argument of 0; the cast
     * throws ClassCastException if mContext is not a ReaderActivity.
     */
    public final void dispatchMoveEvent(MoveEvent moveEvent) {
        Context context = this.mContext;
        ((ReaderActivity) context).onMoveEvent(moveEvent, 0);
    }
}
