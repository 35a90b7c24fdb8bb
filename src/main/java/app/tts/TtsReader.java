/*
 * Reads a text aloud one sentence-like piece at a time and highlights the piece being read.
 * searchPiece finds the next piece from a character index, stores it in currentPiece and calls
 * speakCurrentPiece, which speaks the piece, scrolls it into view and asks the main handler to
 * monitor the position. drawPiece paints currentPiece over each drawn line in the reader's own
 * paint, and shutdown clears the piece and releases the engine.
 */
package app.tts;

import kotlin.jvm.internal.Intrinsics;

import android.graphics.Canvas;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.speech.tts.TextToSpeech;
import android.text.TextPaint;

import app.services.AnalyticsLogger;
import app.util.AppLogger;

import com.veltebex.readbook.R;
import com.veltebex.readbook.core.CustomTextView;
import com.veltebex.readbook.data.Const;
import com.veltebex.readbook.data.ToReadPiece;
import com.veltebex.readbook.data.TtsLanguage;
import com.veltebex.readbook.mgr.setting.TtsSettingMgr;

import java.util.Locale;

import common.UiUtils;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

public final class TtsReader {
    public final String tag;
    public final TextTool textTool;
    public final Function1<Boolean, Unit> onInit;
    public final boolean autoScroll = true;
    /**
     * Highlight paint for drawPiece; searchPiece copies its flags, alignment and size from the
     * text tool's paint whenever no piece is current.
     */
    public final TextPaint paint = new TextPaint();
    /**
     * Character range being read, with an inclusive last index; null means nothing is being read,
     * and drawPiece and speakCurrentPiece then do nothing.
     */
    public ToReadPiece currentPiece = null;
    public final TextToSpeech ttsAudio;

    public TtsReader(TextTool textTool, Function1<Boolean, Unit> onInit) {
        this.textTool = textTool;
        this.onInit = onInit;
        // The engine starts asynchronously, and its status comes back through TtsInitListener; the
        // third argument asks for the engine with that package name.
        this.ttsAudio = new TextToSpeech(AppLogger.getAppContext(), new TtsInitListener(this), "com.google.android.tts");
        this.tag = "tts-log";
    }

    public final void setLanguage(TtsLanguage ttsLanguage) {
        Locale locale = ttsLanguage.getLocale();
        AnalyticsLogger.logEvent("EV_TTS", "locale", locale.toString());
        TextToSpeech textToSpeech = this.ttsAudio;
        if (textToSpeech == null) {
            Intrinsics.throwUninitializedPropertyAccessException("ttsAudio");
            throw null;
        }
        int result = textToSpeech.setLanguage(locale);
        // -1 and -2 are TextToSpeech's LANG_MISSING_DATA and LANG_NOT_SUPPORTED, which only show a
        // toast; any other result saves the language by name() in the TTS settings.
        if (result == -2 || result == -1) {
            UiUtils.showToastResId((int) R.string.strTtsNotSupportLanguageError);
        } else {
            TtsSettingMgr.INSTANCE.getData().setTtsLanguage(ttsLanguage.name());
        }
    }

    /**
     * Draws the part of the current piece that lies on one line of text (chars start..end
     * inclusive, drawn from x at baseline y) over it in the highlight paint. The text view's
     * drawing calls it for each line it draws.
     */
    public final void drawPiece(Canvas canvas, CharSequence text, float x, float y, int start, int end) {
        ToReadPiece toReadPiece = this.currentPiece;
        if (toReadPiece == null) {
            return;
        }
        // Clamps the piece to this line. With a line of chars 100..149 and a piece 120..180, from
        // is 120 and to is 149, drawn after the width of chars 100..119 with an exclusive end of
        // to + 1; a piece 10..50 gives from 100 > to 50 and draws nothing.
        int from = Math.max(start, toReadPiece.getFirstCharIdx());
        int to = Math.min(end, toReadPiece.getLastCharIdx());
        if (from <= to) {
            canvas.drawText(text, from, to + 1, x + this.paint.measureText(text, start, from), y, this.paint);
        }
    }

    /**
     * Once shut down, the engine cannot speak again, so the reader is unusable after this call.
     */
    public final void shutdown() {
        this.currentPiece = null;
        TextToSpeech textToSpeech = this.ttsAudio;
        if (textToSpeech == null) {
            Intrinsics.throwUninitializedPropertyAccessException("ttsAudio");
            throw null;
        } else if (textToSpeech.isSpeaking()) {
            if (textToSpeech != null) {
                textToSpeech.stop();
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("ttsAudio");
                throw null;
            }
        }
        if (textToSpeech != null) {
            textToSpeech.shutdown();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("ttsAudio");
            throw null;
        }
    }

    public final void speakCurrentPiece() {
        ToReadPiece toReadPiece = this.currentPiece;
        if (toReadPiece != null) {
            TextTool textTool = this.textTool;
            // lastCharIdx is inclusive, so a piece 0..11 reads substring(0, 12).
            String pieceText = textTool.sourceText.substring(toReadPiece.getFirstCharIdx(), toReadPiece.getLastCharIdx() + 1);
            Intrinsics.checkNotNullExpressionValue(pieceText, "this as java.lang.String\u2026ing(startIndex, endIndex)");
            // The current time in milliseconds serves as the utterance id, which the progress
            // callbacks receive.
            String utteranceId = String.valueOf(System.currentTimeMillis());
            TextToSpeech textToSpeech = this.ttsAudio;
            if (textToSpeech == null) {
                Intrinsics.throwUninitializedPropertyAccessException("ttsAudio");
                throw null;
            } else if (textToSpeech.speak(pieceText, 0, (Bundle) null, utteranceId) == -1) {
                AppLogger.logError(this.tag + " audioStart error");
            }
            // Keep the piece being read on screen.
            if (this.autoScroll) {
                int line = textTool.getLineOfPosition(toReadPiece.getFirstCharIdx());
                int firstLine = textTool.view.getPositiveScrollY() / textTool.lineHeight;
                if (line < firstLine) {
                    textTool.moveToPosition(toReadPiece.getFirstCharIdx());
                }
                if (line > (textTool.linesPerPage - 1) + firstLine) {
                    textTool.moveToPosition(toReadPiece.getFirstCharIdx());
                }
            }
            Handler mainHandler = textTool.mainHandler;
            Message message = Message.obtain(mainHandler, Const.MSG_TTS_POS_MONITOR);
            Intrinsics.checkNotNullExpressionValue(message, "obtain(mMainHandler, Const.MSG_TTS_POS_MONITOR)");
            if (mainHandler != null) {
                mainHandler.sendMessage(message);
            }
        }
    }

    public final void searchPiece(int startIdx) {
        TextToSpeech textToSpeech = this.ttsAudio;
        if (textToSpeech == null) {
            Intrinsics.throwUninitializedPropertyAccessException("ttsAudio");
            throw null;
        } else if (textToSpeech.isSpeaking()) {
            // Stops speech first, so a new search cuts off the piece being read.
            textToSpeech.stop();
        }
        AppLogger.logDebug(this.tag + " searchPiece:" + startIdx + " -----");
        boolean found = false;
        ToReadPiece toReadPiece = this.currentPiece;
        TextTool textTool = this.textTool;
        if (toReadPiece == null) {
            this.paint.setFlags(textTool.paint.getFlags());
            this.paint.setTextAlign(textTool.paint.getTextAlign());
            this.paint.setTextSize((float) textTool.paint.getTextSize());
            this.paint.setColor(-16776961);
        }
        // Only '.', CR and LF end a piece; '!', quotes and further periods count only as trailing
        // marks right after such an end, so a sentence ending in '!' or '?' alone runs on into the
        // next.
        char[] pieceEnds = ".\r\n".toCharArray();
        char[] closingMarks = ".!\u201d\u2019'\"".toCharArray();
        char[] separators = ".\r\n ".toCharArray();
        int length = textTool.sourceText.length();
        // Skip separators before the start of the next sentence.
        while (true) {
            if (startIdx >= length) {
                break;
            }
            char ch = textTool.sourceText.charAt(startIdx);
            int idx = 0;
            while (true) {
                // The bound 4 is the length of separators. It must change with that array.
                if (idx >= 4) {
                    idx = -1;
                    break;
                } else if (ch == separators[idx]) {
                    break;
                } else {
                    idx++;
                }
            }
            if (idx < 0) {
                break;
            }
            startIdx++;
        }
        CustomTextView customTextView = textTool.view;
        // Only separators were left: the highlight is cleared, the view is redrawn,
        // MSG_TTS_REACHED_THE_END is sent and nothing is spoken.
        if (startIdx >= length) {
            this.currentPiece = null;
            customTextView.invalidate();
            Handler mainHandler = textTool.mainHandler;
            Message message = Message.obtain(mainHandler, Const.MSG_TTS_REACHED_THE_END);
            Intrinsics.checkNotNullExpressionValue(message, "obtain(mMainHandler, Con\u2026.MSG_TTS_REACHED_THE_END)");
            if (mainHandler != null) {
                mainHandler.sendMessage(message);
            }
        } else {
            // Example: in Hello." Next from 0, the period at 5 is found; the loop takes the period
            // and the quote and stops at the space, so endIdx is 7 and the piece is 0..6. The next
            // search skips the space and starts at 8.
            int endIdx = kotlin.text.StringsKt.indexOfAny(textTool.sourceText, pieceEnds, startIdx, false);
            if (endIdx != -1) {
                // Include trailing punctuation and closing quotes in the piece.
                while (true) {
                    // A piece ending at CR or LF stops right there, since neither is a closing
                    // mark, so the line break stays out of the piece.
                    if (endIdx >= length) {
                        break;
                    }
                    char ch = textTool.sourceText.charAt(endIdx);
                    int idx = 0;
                    while (true) {
                        // The bound 6 is the length of closingMarks. It must change with that array.
                        if (idx >= 6) {
                            idx = -1;
                            break;
                        } else if (ch == closingMarks[idx]) {
                            break;
                        } else {
                            idx++;
                        }
                    }
                    if (idx < 0) {
                        break;
                    }
                    endIdx++;
                }
                String substring = textTool.sourceText.substring(startIdx, endIdx);
                Intrinsics.checkNotNullExpressionValue(substring, "this as java.lang.String\u2026ing(startIndex, endIndex)");
                // endIdx is the first char after the piece, hence endIdx - 1 for the inclusive
                // last index.
                this.currentPiece = new ToReadPiece(startIdx, endIdx - 1);
                customTextView.invalidate();
            } else {
                // With no end mark left, the piece runs to the last char of the text.
                this.currentPiece = new ToReadPiece(startIdx, length - 1);
                customTextView.invalidate();
            }
            found = true;
        }
        if (found) {
            speakCurrentPiece();
        }
    }
}
