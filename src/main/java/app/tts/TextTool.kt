package app.tts

import android.graphics.Canvas
import android.os.Handler
import android.text.TextPaint
import android.util.TypedValue
import com.veltebex.readbook.core.CustomTextView
import com.veltebex.readbook.data.Const
import com.veltebex.readbook.mgr.setting.UISettingMgr
import java.util.Arrays

/**
 * The reader's layout engine. It breaks sourceText into lines that fit the view's width less the
 * horizontal margins (a line also ends after each '\n') and pages them by viewHeightOffset.
 * lineOffsets holds the first char of each line. Line n is at the top of the view when
 * customScrollY is -(n × lineHeight).
 */
class TextTool(
    @JvmField val view: CustomTextView,
    @JvmField val mainHandler: Handler?,
    private val width: Int,
    height: Int,
    @JvmField val sourceText: String,
    @JvmField val paint: TextPaint
) {
    /** The height the text is paged by. The margin listeners set it before the view is laid out again. */
    @JvmField var viewHeightOffset = height
    @JvmField var horizontalMargin = 0
    @JvmField var lineSpacing = 0
    @JvmField var lineHeight = 1
    @JvmField var linesPerPage = 1
    @JvmField var pageHeight = 1
    @JvmField var totalPages = 1
    @JvmField var lineCount = 1
    @JvmField var lineOffsets = intArrayOf(0)
    @JvmField var startX = 0f
    /** Baseline of line 0. */
    @JvmField var startY = 0f
    @JvmField val searcher = TextSearcher(this)
    /** The read-aloud reader of this text, while the TTS bar is open. */
    @JvmField var ttsReader: TtsReader? = null

    init {
        val settings = UISettingMgr.INSTANCE.data
        val metrics = view.resources.displayMetrics
        // The same units as the side-menu actions: text size in 2 sp steps, margins in 10 dp steps.
        paint.textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, (settings.textSize * Const.TEXT_SIZE_UNIT).toFloat(), metrics).toInt().toFloat()
        lineSpacing = computeLineSpacing(settings.lineSpacing)
        horizontalMargin = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, (settings.horizontalMargin * Const.MARGIN_UNIT).toFloat(), metrics).toInt()
        updateLayout()
    }

    /** Px added between lines for a line-spacing setting: a tenth of the text size per step. */
    fun computeLineSpacing(setting: Int): Int = (paint.textSize * setting * Const.LINE_SPACING_UNIT).toInt()

    /** Breaks the text into lines again (paint, width or margin changed), then pages it. */
    fun updateLayout() {
        val maxWidth = (width - 2 * horizontalMargin).toFloat()
        val starts = ArrayList<Int>()
        starts.add(0)
        var pos = 0
        while (pos < sourceText.length) {
            var paragraphEnd = sourceText.indexOf('\n', pos)
            if (paragraphEnd < 0) paragraphEnd = sourceText.length
            // The longest run of the paragraph that fits, found by doubling and then halving. A line
            // holds at least one char, so a view narrower than one char still moves on.
            var fit = 1
            var over = paragraphEnd - pos + 1
            var step = 1
            while (fit + step < over && paint.measureText(sourceText, pos, pos + fit + step) <= maxWidth) {
                fit += step
                step *= 2
            }
            over = minOf(over, fit + step)
            while (over - fit > 1) {
                val mid = (fit + over) / 2
                if (paint.measureText(sourceText, pos, pos + mid) <= maxWidth) fit = mid else over = mid
            }
            pos = if (pos + fit >= paragraphEnd) paragraphEnd + 1 else pos + fit
            if (pos < sourceText.length) starts.add(pos)
        }
        lineOffsets = starts.toIntArray()
        lineCount = lineOffsets.size
        searcher.relayout()
        recalculate()
    }

    /** Pages the lines by viewHeightOffset and sets the view's scroll range, keeping the scroll within it. */
    fun recalculate() {
        val metrics = paint.fontMetricsInt
        lineHeight = (metrics.descent - metrics.ascent + lineSpacing).coerceAtLeast(1)
        startX = horizontalMargin.toFloat()
        startY = (lineSpacing / 2 - metrics.ascent).toFloat()
        linesPerPage = (viewHeightOffset / lineHeight).coerceAtLeast(1)
        pageHeight = linesPerPage * lineHeight
        totalPages = (lineCount + linesPerPage - 1) / linesPerPage
        // The last page starts on a page boundary.
        view.setCustomScrollMax(-(totalPages - 1) * pageHeight)
        view.setCustomScrollY(view.customScrollY)
    }

    /** The line that holds char position pos. */
    fun getLineOfPosition(pos: Int): Int {
        val found = Arrays.binarySearch(lineOffsets, pos)
        return if (found >= 0) found else (-found - 2).coerceAtLeast(0)
    }

    /** Char position of the first char of the line at the top of the view. */
    fun getCurrentPosition(): Int = lineOffsets[(view.getPositiveScrollY() / lineHeight).coerceIn(0, lineCount - 1)]

    /** Scrolls so that the line holding char position pos is at the top of the view. */
    fun moveToPosition(pos: Int) {
        view.setCustomScrollY(-(getLineOfPosition(pos) * lineHeight))
        view.invalidate()
    }

    /** The text of a line, with its line break. */
    fun lineText(line: Int): String =
        sourceText.substring(lineOffsets[line], if (line + 1 < lineCount) lineOffsets[line + 1] else sourceText.length)

    /** Starts a new search for keyword from the top of the view; true when a hit was found and shown. */
    fun search(keyword: String, forward: Boolean): Boolean {
        searcher.keyword = keyword
        searcher.results.clear()
        return searcher.searchFrom(getCurrentPosition(), keyword, forward)
    }

    /**
     * Draws the marks over the line of chars start..end (end inclusive) at baseline y. The only
     * mark is the piece being read aloud.
     */
    fun drawLineDecorations(canvas: Canvas, x: Float, y: Float, start: Int, end: Int) {
        ttsReader?.drawPiece(canvas, sourceText, x, y, start, end)
    }

    /** The TTS engine is ready (ok) or not: when it is, reading starts at the top of the view. */
    fun onTtsInit(ok: Boolean) {
        if (ok) restart()
    }

    /** Reads aloud again from the top of the view. */
    fun restart() {
        ttsReader?.searchPiece(getCurrentPosition())
    }
}
