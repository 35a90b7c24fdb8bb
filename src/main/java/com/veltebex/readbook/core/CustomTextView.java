/*
 * A custom View that draws text laid out by TextTool and scrolls it through customScrollY, which
 * is 0 at the top and grows more negative down to customScrollMax. Page moves either jump directly
 * or run a 200 ms ObjectAnimator that drives setSmoothMove. Scroller flings are applied in
 * computeScroll, and wheel events are handled in onGenericMotionEvent. Touches go to a
 * GestureDetector with ReaderGestureListener. loadText must run before any drawing or paging,
 * since every path returns early while textTool is null.
 */
package com.veltebex.readbook.core;

import kotlin.jvm.internal.Intrinsics;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Message;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Scroller;

import androidx.annotation.Keep;
import androidx.core.view.ViewCompat;

import kotlin.jvm.functions.Function1;

import com.veltebex.readbook.data.Const;
import com.veltebex.readbook.data.SearchedItem;
import com.veltebex.readbook.mgr.setting.ControlSettingMgr;
import com.veltebex.readbook.mgr.setting.UISettingMgr;

import java.util.SortedMap;
import java.util.WeakHashMap;

import app.tts.ReaderGestureListener;
import app.tts.TextSearcher;
import app.tts.TextTool;

import kotlin.Pair;

import app.util.AppLogger;


public final class CustomTextView extends View {

    public Scroller scroller;
    public GestureDetector gestureDetector;
    public final TextPaint textPaint;
    public TextTool textTool;
    public Handler mainHandler;

    /**
     * Previous Scroller position; computeScroll applies only the difference since this value, not
     * the absolute position.
     */
    public int lastScrollerY;

    public static final int STATE_IDLE = 0;
    public final int ZONE_CENTER = 1;
    public final int ZONE_ABOVE = 2;
    public final int ZONE_BELOW = 3;

    public boolean hasPendingAnimation = false;

    /**
     * When true, a positive Scroller delta decreases customScrollY, which moves further down the
     * text.
     */
    public boolean scrollReversed = true;

    /**
     * Always between customScrollMax and 0 when set through setCustomScrollY; getPositiveScrollY
     * negates it.
     */
    public int customScrollY;
    public int customScrollMax;

    public CustomTextView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        Intrinsics.checkNotNullParameter(context, "context");
        textPaint = new TextPaint();
        scroller = new Scroller(context);
        gestureDetector = new GestureDetector(context, new ReaderGestureListener(this));

        textPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        textPaint.setTextAlign(Paint.Align.LEFT);

        UISettingMgr uiSettingMgr = UISettingMgr.INSTANCE;
        textPaint.setColor(uiSettingMgr.getData().getTextColor());
        setBackgroundColor(uiSettingMgr.getData().getBackgroundColor());
    }

    @Keep
    public void setSmoothMove(int value) {
        this.customScrollY = value;
    }

    /**
     * Resets the scroll and stops any fling before building a new TextTool from the view's current
     * width and height. Any construction failure is passed to the callback instead of being
     * thrown, and success passes null.
     */
    public final void loadText(String sourceText, Function1<? super Throwable, ?> callback) {
        Intrinsics.checkNotNullParameter(sourceText, "sourceText");
        scroller.forceFinished(true);
        customScrollY = 0;
        customScrollMax = 0;
        try {
            TextTool newTool = new TextTool(this, mainHandler, getWidth(), getHeight(), sourceText, textPaint);
            textTool = newTool;
            callback.invoke(null);
        } catch (Throwable th) {
            callback.invoke(th);
        }
    }

    public final void nextPage() {
        TextTool tool = this.textTool;
        if (tool == null) {
            return;
        }
        if (!ControlSettingMgr.INSTANCE.getData().getShowPageChangeAnimation()) {
            // Subtracting the page height moves down one page, e.g. -2000 with pageHeight 1000
            // becomes -3000, which setCustomScrollY clamps to customScrollMax.
            setCustomScrollY(this.customScrollY - tool.pageHeight);
            invalidate();
            return;
        }
        animateScrollBy(-tool.pageHeight);
    }

    public final void previousPage() {
        TextTool tool = this.textTool;
        if (tool == null) {
            return;
        }
        if (!ControlSettingMgr.INSTANCE.getData().getShowPageChangeAnimation()) {
            setCustomScrollY(this.customScrollY + tool.pageHeight);
            invalidate();
            return;
        }
        animateScrollBy(tool.pageHeight);
    }

    @Override
    public final void computeScroll() {
        if (this.scroller.computeScrollOffset()) {
            int currY = this.scroller.getCurrY();
            // Only the change since the last frame is applied, so a manual scroll between frames
            // is kept rather than overwritten.
            int diffY = currY - this.lastScrollerY;
            this.lastScrollerY = currY;
            if (this.scrollReversed) {
                setCustomScrollY(this.customScrollY - diffY);
            } else {
                setCustomScrollY(this.customScrollY + diffY);
            }
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }

    public final void animateScrollBy(int dy) {
        int from = this.customScrollY;
        int to = from + dy;
        // The target is clamped into [customScrollMax, 0], e.g. from -500 with dy 1000 the target
        // 500 becomes 0; if the clamp leaves it equal to the start, no animation runs.
        if (to > 0) {
            to = 0;
        }
        int max = this.customScrollMax;
        if (to < max) {
            to = max;
        }
        if (to != from) {
            ObjectAnimator anim = ObjectAnimator.ofInt(this, "smoothMove", new int[]{from, to});
            anim.setDuration(200L);
            anim.addUpdateListener(animation -> invalidate());
            anim.start();
        }
    }

    public final Pair<Integer, Integer> getPageInfo() {
        TextTool tool = this.textTool;
        if (tool == null) {
            return null;
        }
        return new Pair<>(Integer.valueOf((((tool.view.getPositiveScrollY() / tool.lineHeight) / tool.linesPerPage) + 1)), Integer.valueOf(tool.totalPages));
    }

    public final TextTool getTextTool() {
        return this.textTool;
    }

    public final int getPositiveScrollY() {
        return -this.customScrollY;
    }

    public final String getSourceText() {
        TextTool tool = this.textTool;
        if (tool == null) {
            return null;
        }
        return tool.sourceText;
    }

    public final void setCustomScrollMax(int i) {
        this.customScrollMax = i;
    }

    @Override
    public void onDraw(Canvas canvas) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        super.onDraw(canvas);

        TextTool tool = this.textTool;
        if (tool == null) {
            return;
        }

        String sourceText = tool.sourceText;
        int positiveScrollY = tool.view.getPositiveScrollY();
        float firstStartY = tool.startY;
        float currentStartY = firstStartY + (tool.lineHeight * (positiveScrollY / tool.lineHeight));
        float startX = tool.startX;
        int lastLineIndex = tool.lineCount - 1;
        int[] lineOffsets = tool.lineOffsets;
        int currentPage = (positiveScrollY / tool.lineHeight) / tool.linesPerPage + 1;
        // first visible line
        int i = positiveScrollY / tool.lineHeight;
        int drawnLines = 0;

        // Every draw posts the current and total page to the main handler when one exists.
        Message msg = Message.obtain(tool.mainHandler, Const.MSG_PAGE_INFO_UPDATE, currentPage, tool.totalPages);
        Intrinsics.checkNotNullExpressionValue(msg, "obtain(mMainHandler, Con\u2026DATE, curPage, totalPage)");
        Handler handler = tool.mainHandler;
        if (handler != null) {
            handler.sendMessage(msg);
        }

        while (i < lastLineIndex) {
            int offsetStart = lineOffsets[i];
            int nextIndex = i + 1;
            int offsetEnd = lineOffsets[nextIndex];

            float drawY = currentStartY - positiveScrollY;
            // Line i covers lineOffsets[i] up to lineOffsets[i+1] exclusive, while the decoration
            // call takes an inclusive end, hence the -1.
            canvas.drawText(sourceText, offsetStart, offsetEnd, startX, drawY, tool.paint);
            tool.drawLineDecorations(canvas, startX, drawY, offsetStart, offsetEnd - 1);

            currentStartY += tool.lineHeight;
            i = nextIndex;
            // The check runs after drawing with the pre-increment count, so up to linesPerPage+2
            // lines are drawn, covering partial lines at the top and bottom.
            if (drawnLines > tool.linesPerPage) {
                break;
            }
            drawnLines++;
        }
        // Text after the final offset has no closing entry in lineOffsets, so it is drawn here up
        // to the end of the string, and only when it is not empty.
        if (i == lastLineIndex) {
            // draw the text after the last line offset
            int offsetStart = lineOffsets[lineOffsets.length - 1];
            if(offsetStart < sourceText.length())
            {
                int offsetEnd = sourceText.length();
                float drawY = currentStartY - positiveScrollY;
                canvas.drawText(sourceText, offsetStart, offsetEnd, startX, drawY, tool.paint);
                tool.drawLineDecorations(canvas, startX, drawY, offsetStart, sourceText.length() - 1);
            }
        }
        // highlight the current search match
        TextSearcher searcher = tool.searcher;
        String keyword = searcher.keyword;
        if (keyword != null) {
            // The keyword is redrawn over the text in the highlight paint, at its line and its
            // left-text width; if currentIndex has no result, nothing is drawn.
            SearchedItem item = (SearchedItem) ((SortedMap) searcher.results).get(searcher.currentIndex);
            if (item != null) {
                float itemY = firstStartY + item.getLineNumber() * tool.lineHeight;
                canvas.drawText(keyword, 0, keyword.length(), item.getLeftStringWidth() + startX,
                        itemY - positiveScrollY, searcher.highlightPaint);
            }
        }
    }

    @Override
    public boolean onGenericMotionEvent(MotionEvent event) {
        // Each wheel notch moves 100 px, clamped, and super still receives the event.
        if (this.textTool != null && ControlSettingMgr.INSTANCE.getData().getUseScroll() && event != null && event.getAction() == MotionEvent.ACTION_SCROLL) {
            AppLogger.logDebug("onGenericMotionEvent ACTION_SCROLL");
            // A negative vertical axis value lowers customScrollY, moving further into the text.
            if (event.getAxisValue(MotionEvent.AXIS_VSCROLL) < 0.0f) {
                setCustomScrollY(this.customScrollY - 100);
            } else {
                setCustomScrollY(this.customScrollY + 100);
            }
            ViewCompat.postInvalidateOnAnimation(this);
        }
        return super.onGenericMotionEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        GestureDetector detector = this.gestureDetector;
        if (detector != null) {
            // The detector's result is returned directly, so super.onTouchEvent never sees touch
            // events.
            return detector.onTouchEvent(event);
        }
        // The detector is set in the constructor, so this throw is reached only if the field is
        // later set to null.
        Intrinsics.throwUninitializedPropertyAccessException("gestureDetector");
        throw null;
    }

    public final void setCustomScrollY(int scroll) {
        this.customScrollY = scroll;
        // The upper bound is applied first. If customScrollMax were positive, the result would be
        // customScrollMax rather than 0.
        if (this.customScrollY > 0) {
            this.customScrollY = 0;
        }
        if (this.customScrollY < this.customScrollMax) {
            this.customScrollY = this.customScrollMax;
        }
    }
}
