/*
 * Turns touches on the reader's text view into scrolling and page turns, writing its results
 * straight into the view's fields. The callbacks share state through the view: onDown stops a
 * running fling and marks that in hasPendingAnimation, which onSingleTapUp then reads; onFling
 * starts the view's Scroller; onScroll shifts customScrollY directly. Flings and drags move the
 * text only when the scroll setting is on, and taps above or below the center turn pages only when
 * touch paging is on.
 */
package app.tts;

import kotlin.jvm.internal.Intrinsics;

import android.graphics.Rect;
import android.os.Handler;
import android.os.Message;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.Scroller;

import com.veltebex.readbook.core.CustomTextView;
import com.veltebex.readbook.data.Const;
import com.veltebex.readbook.mgr.setting.ControlSettingMgr;

import java.util.WeakHashMap;

import androidx.core.view.ViewCompat;

public final class ReaderGestureListener extends GestureDetector.SimpleOnGestureListener {
    public final CustomTextView view;

    public ReaderGestureListener(CustomTextView customTextView) {
        this.view = customTextView;
    }

    @Override
    public final boolean onDown(MotionEvent e) {
        Intrinsics.checkNotNullParameter(e, "e");
        CustomTextView customTextView = this.view;
        Scroller scroller = customTextView.scroller;
        // Throws if the view's scroller was never set; the same check guards each later read of a
        // lateinit field here.
        if (scroller == null) {
            Intrinsics.throwUninitializedPropertyAccessException("scroller");
            throw null;
        }
        // A tap that stops a running fling sets hasPendingAnimation, so onSingleTapUp swallows
        // that tap instead of turning a page; any other touch clears it.
        customTextView.hasPendingAnimation = false;
        if (!scroller.isFinished()) {
            Scroller scroller2 = customTextView.scroller;
            if (scroller2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("scroller");
                throw null;
            }
            scroller2.forceFinished(true);
            customTextView.hasPendingAnimation = true;
        }
        // Returns true for every down event, including one that only stops a fling.
        return true;
    }

    @Override
    public final boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        Intrinsics.checkNotNullParameter(e2, "e2");
        CustomTextView customTextView = this.view;
        // With no textTool the fling is refused with false, before the scroll setting is even
        // checked.
        if (customTextView.textTool == null) {
            return false;
        }
        if (ControlSettingMgr.INSTANCE.getData().getUseScroll()) {
            Scroller scroller = customTextView.scroller;
            if (scroller == null) {
                Intrinsics.throwUninitializedPropertyAccessException("scroller");
                throw null;
            }
            // Stops any earlier fling first, so it stays stopped even when the edge checks below
            // refuse the new one.
            scroller.forceFinished(true);
            int customScrollY = customTextView.customScrollY;
            // At the top, customScrollY 0, a fling with positive velocityY is refused; at
            // customScrollMax, one with negative velocityY is refused.
            if (customScrollY == 0 && velocityY > 0.0f) {
                return false;
            }
            if (customScrollY == customTextView.customScrollMax && velocityY < 0.0f) {
                return false;
            }
            // The scroller always runs from 0 toward at most 9000, whatever the direction; the
            // sign is kept in scrollReversed and lastScrollerY restarts at 0. A velocityY of -1200
            // sets scrollReversed and flings at speed 1200.
            customTextView.lastScrollerY = 0;
            // The int cast runs first, so a velocityY of -0.5 becomes 0 and does not count as
            // reversed.
            customTextView.scrollReversed = (int) velocityY < 0;
            Scroller scroller2 = customTextView.scroller;
            if (scroller2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("scroller");
                throw null;
            }
            scroller2.fling(0, 0, 0, Math.abs((int) velocityY), 0, 0, 0, 9000);
            ViewCompat.postInvalidateOnAnimation(customTextView);
        }
        return true;
    }

    @Override
    public final boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        Intrinsics.checkNotNullParameter(e2, "e2");
        CustomTextView customTextView = this.view;
        if (customTextView.textTool == null) {
            return false;
        }
        if (ControlSettingMgr.INSTANCE.getData().getUseScroll()) {
            // distanceY is the last position minus the current one, so dragging the finger up 30
            // px lowers customScrollY by 30.
            customTextView.setCustomScrollY(customTextView.customScrollY - ((int) distanceY));
            ViewCompat.postInvalidateOnAnimation(customTextView);
        }
        return true;
    }

    @Override
    public final boolean onSingleTapUp(MotionEvent e) {
        Intrinsics.checkNotNullParameter(e, "e");
        CustomTextView customTextView = this.view;
        if (customTextView.hasPendingAnimation) {
            customTextView.hasPendingAnimation = false;
        } else {
            // The band between 40% and 60% of the height is the center zone; above it pages back, below it pages forward.
            Rect rect = new Rect(0, (int) (customTextView.getHeight() * 0.4d), customTextView.getWidth(), (int) (customTextView.getHeight() * 0.6d));
            int x = (int) e.getX();
            int y = (int) e.getY();
            // The ZONE_ constants name the three zones: center, above, below. With height 1000 the
            // center is y 400..599, because Rect.contains excludes the bottom edge, so y 600 pages
            // forward.
            int zone = rect.contains(x, y) ? customTextView.ZONE_CENTER : y < rect.top ? customTextView.ZONE_ABOVE : customTextView.ZONE_BELOW;
            if (zone == customTextView.ZONE_CENTER) {
                Handler mainHandler = customTextView.mainHandler;
                if (mainHandler == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mMainHandler");
                    throw null;
                }
                // A center tap is only forwarded as a MSG_VIEW_CENTER_CLICK message to the view's
                // main handler.
                Message message = Message.obtain(mainHandler, Const.MSG_VIEW_CENTER_CLICK);
                Intrinsics.checkNotNullExpressionValue(message, "obtain(mMainHandler, Const.MSG_VIEW_CENTER_CLICK)");
                Handler mainHandler2 = customTextView.mainHandler;
                if (mainHandler2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mMainHandler");
                    throw null;
                }
                mainHandler2.sendMessage(message);
            } else if (zone == customTextView.ZONE_ABOVE) {
                // With touch paging off, taps above or below the center do nothing but are still
                // consumed, since true is returned.
                if (ControlSettingMgr.INSTANCE.getData().getPagingByTouching()) {
                    customTextView.previousPage();
                }
            } else if (zone == customTextView.ZONE_BELOW && ControlSettingMgr.INSTANCE.getData().getPagingByTouching()) {
                customTextView.nextPage();
            }
        }
        return true;
    }
}
