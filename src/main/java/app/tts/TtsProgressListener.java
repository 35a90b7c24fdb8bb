/*
 * Reacts to the reader's utterances: when one finishes, it posts a NextPieceTask for the reader to
 * the main looper; an error is only logged with the reader's tag; a start is ignored.
 */
package app.tts;

import android.os.Handler;
import android.os.Looper;
import android.speech.tts.UtteranceProgressListener;

import app.util.AppLogger;

public final class TtsProgressListener extends UtteranceProgressListener {
    public static final int NO_FLAGS = 0;
    public final TtsReader reader;

    public TtsProgressListener(TtsReader ttsReader) {
        this.reader = ttsReader;
    }

    @Override
    public void onDone(String utteranceId) {
        new Handler(Looper.getMainLooper()).post(new NextPieceTask(this.reader));
    }

    @Override
    public void onError(String utteranceId) {
        AppLogger.logDebug(this.reader.tag + " setOnUtteranceProgressListener.onError id:" + utteranceId);
    }

    @Override
    public void onStart(String utteranceId) {
    }
}
