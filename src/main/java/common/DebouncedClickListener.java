/*
 * Wraps a Kotlin click callback so that a click arriving within 300 ms of the last accepted click
 * is dropped.
 */
package common;

import kotlin.jvm.internal.Intrinsics;

import android.os.SystemClock;
import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DebouncedClickListener implements View.OnClickListener {

    public final Function1<View, Unit> listener;
    public long lastClickTime = 0;

    public DebouncedClickListener(Function1<View, Unit> listener) {
        this.listener = listener;
    }

    public void onClickDebounced(View v){
        Intrinsics.checkNotNullParameter(v, "v");
        // uptimeMillis is monotonic; because lastClickTime starts at 0, a first click passes once
        // uptime exceeds 300 ms.
        long currentTime = SystemClock.uptimeMillis();
        // 300ms 안의 연속 클릭은 무시한다.
        if (currentTime - lastClickTime <= 300)
            return;
        // Only accepted clicks move the mark, so clicks at 1000, 1200 and 1350 ms run the callback
        // at 1000 and 1350.
        lastClickTime = currentTime;
        listener.invoke(v);
    }


    @Override
    public void onClick(View v) {
        onClickDebounced(v);
    }
}
