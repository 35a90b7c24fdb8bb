/*
 * A compound view holding the text-to-speech controls: close, play/pause, next, a language label,
 * a speed spinner and a page label. The constructor inflates its layout into itself, binds the
 * children, gives each tappable control a TtsClickListener with its own index, and fills the speed
 * spinner. The spinner's starting position comes from the stored TTS speed in TtsSettingMgr, and
 * selections are reported to TtsSpeedListener. playState and the play/pause icon change together
 * only through setPlayState. setPageData writes the page label.
 */
package com.veltebex.readbook.widget;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import common.SingleClickKt;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.veltebex.readbook.R;
import com.veltebex.readbook.databinding.ViewReadTextBinding;
import com.veltebex.readbook.mgr.setting.TtsSettingMgr;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import androidx.viewbinding.ViewBindings;

public final class TtsView extends LinearLayout {
    public final ViewReadTextBinding binding;
    /**
     * Starts at 2, the value that setPlayState pairs with the play icon. The field changes only in
     * setPlayState.
     */
    public int playState = 2;

    public static final int DEFAULT_INT = 0;

    public TtsView(Context context, AttributeSet attrs) {
        // Passes 0 as defStyleAttr, so no theme style attribute is applied beyond attrs.
        super(context, attrs, DEFAULT_INT);
        Intrinsics.checkNotNullParameter(context, "context");
        // Inflated with this view as the layout parent but not attached. addView below then makes
        // it the single child, sized by its own layout params.
        View v = LayoutInflater.from(context).inflate(R.layout.view_read_text, this, false);
        this.addView(v);
        // i tracks the ID being checked, so the error thrown at the end names the first missing
        // view. For example, if the layout has no spinnerSpeed, the message reports
        // R.id.spinnerSpeed.
        int i = R.id.ivClose;
        ImageView ivClose = (ImageView) ViewBindings.findChildViewById(v, R.id.ivClose);
        if (ivClose != null) {
            i = R.id.ivNext;
            ImageView ivNext = (ImageView) ViewBindings.findChildViewById(v, R.id.ivNext);
            if (ivNext != null) {
                i = R.id.ivPlayPause;
                ImageView ivPlayPause = (ImageView) ViewBindings.findChildViewById(v, R.id.ivPlayPause);
                if (ivPlayPause != null) {
                    i = R.id.spinnerSpeed;
                    Spinner spinnerSpeed = (Spinner) ViewBindings.findChildViewById(v, R.id.spinnerSpeed);
                    if (spinnerSpeed != null) {
                        i = R.id.tvLanguage;
                        TextView tvLanguage = (TextView) ViewBindings.findChildViewById(v, R.id.tvLanguage);
                        if (tvLanguage != null) {
                            i = R.id.tvPage;
                            TextView tvPage = (TextView) ViewBindings.findChildViewById(v, R.id.tvPage);
                            if (tvPage != null) {
                                // The root of view_read_text must be a ConstraintLayout for this
                                // cast to work.
                                this.binding = new ViewReadTextBinding((ConstraintLayout) v, ivClose, ivNext, ivPlayPause, spinnerSpeed, tvLanguage, tvPage);
                                final ViewReadTextBinding viewBinding = this.binding;
                                final ImageView closeIcon = (ImageView) viewBinding.ivClose;
                                Intrinsics.checkNotNullExpressionValue(closeIcon, "binding.ivClose");
                                // Each control gets its own TtsClickListener built with this view
                                // and a different index, 0 to 3, in the order close, play/pause,
                                // next, language.
                                SingleClickKt.setOnSingleClickListener(closeIcon, new TtsClickListener(this, DEFAULT_INT));

                                final ImageView playPauseIcon = (ImageView) viewBinding.ivPlayPause;
                                Intrinsics.checkNotNullExpressionValue(playPauseIcon, "binding.ivPlayPause");
                                SingleClickKt.setOnSingleClickListener(playPauseIcon, new TtsClickListener(this, 1));

                                final ImageView nextIcon = (ImageView) viewBinding.ivNext;
                                Intrinsics.checkNotNullExpressionValue(nextIcon, "binding.ivNext");
                                SingleClickKt.setOnSingleClickListener(nextIcon, new TtsClickListener(this, 2));

                                final TextView languageText = (TextView) viewBinding.tvLanguage;
                                Intrinsics.checkNotNullExpressionValue(languageText, "binding.tvLanguage");
                                SingleClickKt.setOnSingleClickListener(languageText, new TtsClickListener(this, 3));

                                this.loadSpeedOptions();
                                return;
                            }
                        }
                    }
                }
            }
        }

        String resourceName = v.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Any state other than 1 or 2 leaves both the field and the icon unchanged.
     */
    public final void setPlayState(int state) {
        // Zero is not accepted: throw null raises a NullPointerException.
        if (state == 0) {
            throw null;
        } else {
            // The switch is on state minus one. State 1 sets playState to 1 and shows the pause
            // icon. State 2 sets playState to 2 and shows the play icon.
            switch (state - 1) {
                case 0:
                    this.playState = 1;
                    ((ImageView) this.binding.ivPlayPause).setImageResource(R.drawable.ic_tts_pause_24);
                    break;
                case 1:
                    this.playState = 2;
                    ((ImageView) this.binding.ivPlayPause).setImageResource(R.drawable.ic_tts_play_24);
                    break;
            }
        }
    }

    public final void loadSpeedOptions() {
        // The stored speed is a float, and it is matched against the option labels below.
        float speed = TtsSettingMgr.INSTANCE.getData().getTtsSpeed();
        String[] speedNames = this.getResources().getStringArray(R.array.TtsSpeed);
        Intrinsics.checkNotNullExpressionValue(speedNames, "resources.getStringArray(R.array.TtsSpeed)");
        // The options list serves three purposes: it is searched here, it feeds the spinner
        // adapter, and it is passed to the selection listener.
        List options = ArraysKt.toList(speedNames);
        Iterable optionItems = (Iterable) options;
        // Sized to the option count when known, or 10 otherwise. It gets one entry per option.
        ArrayList indices = new ArrayList(CollectionsKt.collectionSizeOrDefault(optionItems, 10));
        Iterator iterator = optionItems.iterator();
        int index = 0;

        // index of the option matching the current speed, null for the others
        Object element;
        // element is reset to null before each step. So every option that does not match adds
        // null, and element is null once the loop ends.
        while (true) {
            boolean hasNext = iterator.hasNext();
            element = null;
            if (!hasNext) {
                break;
            }
            Object item = iterator.next();
            int nextIndex = index + 1;
            // Guards against the index wrapping past Integer.MAX_VALUE into negative numbers.
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            // The label is compared to the float printed by Java followed by "x". A speed of 1.5f
            // gives "1.5x", and 1.0f gives "1.0x", not "1x". For labels ["0.5x","1.0x","1.5x"] and
            // speed 1.5f, indices becomes [null, null, 2].
            if (Intrinsics.areEqual((String) item, speed + "x")) {
                element = index;
            }
            indices.add(element);
            index = nextIndex;
        }

        // Takes the first non-null index. If no label matched, element stays null.
        for (Object candidate : indices) {
            if ((Integer) candidate != null) {
                element = candidate;
                break;
            }
        }

        // When no option matched, this is null, and the spinner below then falls back to position
        // 2.
        Integer speedIndex = (Integer) element;
        final ViewReadTextBinding viewBinding = this.binding;


        Spinner spinner = (Spinner) viewBinding.spinnerSpeed;
        Context context = ((ConstraintLayout) viewBinding.getRoot()).getContext();
        Intrinsics.checkNotNullExpressionValue(context, "binding.root.context");
        Spinner spinnerSpeed = (Spinner) viewBinding.spinnerSpeed;
        Intrinsics.checkNotNullExpressionValue(spinnerSpeed, "binding.spinnerSpeed");
        // The adapter gets the root's context, the labels and the spinner. The selection is set
        // before the listener is attached.
        spinner.setAdapter(new TtsSpeedAdapter(context, options, spinnerSpeed));
        ((Spinner) viewBinding.spinnerSpeed).setSelection(speedIndex != null ? speedIndex.intValue() : 2);
        ((Spinner) viewBinding.spinnerSpeed).setOnItemSelectedListener(new TtsSpeedListener(options, this));
    }

    /**
     * Rejects a null text before writing it to the page label.
     */
    public final void setPageData(String text) {
        Intrinsics.checkNotNullParameter(text, "text");
        ((TextView) this.binding.tvPage).setText(text);
    }
}
