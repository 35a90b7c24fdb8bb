/*
 * Shared constants for the reader. They are grouped as Handler message codes, bounds, defaults and
 * step units for line spacing, margins and text size, a bookmark text length cap, and a bug-report
 * link.
 */
package com.veltebex.readbook.data;

public final class Const {

	public static final int BOOKMARK_TEXT_LEN_MAX = 28;

	public static final int LINE_SPACING_DEFAULT = 4;

	public static final int LINE_SPACING_MAX = 12;

	public static final int LINE_SPACING_MIN = 0;

	public static final double LINE_SPACING_UNIT = 0.1;

	public static final int MARGIN_HORIZONTAL_DEFAULT = 1;

	public static final int MARGIN_MAX = 10;

	public static final int MARGIN_MIN = 0;

	public static final int MARGIN_TOP_BOTTOM_DEFAULT = 0;

	public static final int MARGIN_UNIT = 10;

	/**
	 * Sent by CustomTextView.onDraw with arg1 set to the current page and arg2 to the total pages.
	 */
	public static final int MSG_PAGE_INFO_UPDATE = 100;

	public static final int MSG_TTS_PAUSE_BY_AUDIO_INTERRUPT = 103;

	public static final int MSG_TTS_POS_MONITOR = 105;

	public static final int MSG_TTS_REACHED_THE_END = 102;

	public static final int MSG_TTS_RESUME_BY_AUDIO_INTERRUPT = 104;

	public static final int MSG_VIEW_CENTER_CLICK = 101;

	public static final int TEXT_SIZE_DEFAULT = 9;

	public static final int TEXT_SIZE_MAX = 30;

	public static final int TEXT_SIZE_MIN = 6;

	public static final int TEXT_SIZE_UNIT = 2;

	public static final String URL_BUG_REPORT = "https://blog.example/2024/01/bug-report.html";
}
