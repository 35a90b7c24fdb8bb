/*
 * Connects a page seek bar to a PageNavigatorView. The listener keeps the current-page label in
 * step with the bar and sends page moves for user drags. It records the starting position of each
 * drag in the navigator's history and toggles the navigator's seeking and navigation-enabled state
 * around a drag.
 */
package com.veltebex.readbook.widget;

import kotlin.jvm.internal.Intrinsics;

import android.widget.SeekBar;
import android.widget.TextView;

import com.veltebex.readbook.data.MoveEvent;

public final class PageSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final PageNavigatorView navigator;

    public PageSeekBarListener(PageNavigatorView pageNavigatorView) {
        this.navigator = pageNavigatorView;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        Intrinsics.checkNotNullParameter(seekBar, "seekBar");
        PageNavigatorView pageNavigatorView = this.navigator;
        ((TextView) pageNavigatorView.getBinding().tvCurrent).setText(String.valueOf(progress + 1));
        // Only user drags send a PAGE move event, so setting progress from code updates the label
        // without moving the page.
        if (fromUser) {
            pageNavigatorView.sendMoveEvent(MoveEvent.PAGE, progress + 1);
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
        Intrinsics.checkNotNullParameter(seekBar, "seekBar");
        PageNavigatorView pageNavigatorView = this.navigator;
        pageNavigatorView.setSeeking(true);
        // Records where the drag began, before any move from this drag has been sent.
        pageNavigatorView.getHistory().push(seekBar.getProgress());
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        Intrinsics.checkNotNullParameter(seekBar, "seekBar");
        PageNavigatorView pageNavigatorView = this.navigator;
        ((SeekBar) pageNavigatorView.getBinding().seekbar).postDelayed(() -> pageNavigatorView.setSeeking(false), 200L);
        if (!pageNavigatorView.getHistory().isEmpty()) {
            pageNavigatorView.setNavigationEnabled(true);
        } else {
            pageNavigatorView.setNavigationEnabled(false);
        }
    }
}
