package app.tts

import android.graphics.Color
import android.text.TextPaint
import com.veltebex.readbook.data.SearchedItem
import java.util.SortedMap
import java.util.TreeMap

/**
 * The search of one TextTool: keyword is null when no search is shown; results holds the hits
 * found so far, keyed by char index; currentIndex is the key of the hit shown, which the view
 * draws again with highlightPaint.
 */
class TextSearcher(@JvmField val textTool: TextTool) {
    @JvmField var keyword: String? = null
    @JvmField val results: SortedMap<Int, SearchedItem> = TreeMap()
    @JvmField var currentIndex = 0
    @JvmField val highlightPaint = TextPaint()

    /** Shows the hit at currentIndex, moving its line to the top when it is not on screen. */
    fun select(item: SearchedItem) {
        val firstLine = textTool.view.getPositiveScrollY() / textTool.lineHeight
        if (item.lineNumber < firstLine || item.lineNumber >= firstLine + textTool.linesPerPage) {
            textTool.moveToPosition(currentIndex)
        }
        textTool.view.invalidate()
    }

    /**
     * Adds the hits of keyword that start at or after from (forward) or before it (backward), and
     * shows the nearest. False when there is none that way.
     */
    fun searchFrom(from: Int, keyword: String, forward: Boolean): Boolean {
        val text = textTool.sourceText
        var nearest = -1
        var count = 0
        var index = if (forward) text.indexOf(keyword, from) else text.lastIndexOf(keyword, from - 1)
        while (index >= 0) {
            results[index] = item(index, count++)
            if (nearest < 0) nearest = index
            index = if (forward) text.indexOf(keyword, index + keyword.length) else text.lastIndexOf(keyword, index - keyword.length)
        }
        if (nearest < 0) return false
        currentIndex = nearest
        select(results[nearest]!!)
        return true
    }

    /** The hit at char index: its line, and the width of that line's text before it. */
    private fun item(index: Int, count: Int): SearchedItem {
        val line = textTool.getLineOfPosition(index)
        return SearchedItem(count, line, textTool.paint.measureText(textTool.sourceText, textTool.lineOffsets[line], index))
    }

    /** Places the hits again after the text is broken into lines anew. */
    fun relayout() {
        highlightPaint.set(textTool.paint)
        highlightPaint.color = Color.RED
        for (hit in results.entries) hit.setValue(item(hit.key, hit.value.keywordIdx))
    }
}
