/*
 * Receives the TextToSpeech engine's init status and posts a SpeakTask, carrying that status and
 * the reader, to the main looper, so the reader's follow-up runs on the main thread instead of
 * whichever thread delivers the callback.
 */
package app.tts;

import kotlin.jvm.internal.Intrinsics;

import android.os.Handler;
import android.os.Looper;
import android.speech.tts.TextToSpeech;

import tts.SpeakTask;

public final class TtsInitListener implements TextToSpeech.OnInitListener {
    public final TtsReader reader;

    public TtsInitListener(TtsReader ttsReader) {
        this.reader = ttsReader;
    }

    @Override
    public final void onInit(int status) {
        TtsReader ttsReader = this.reader;
        Intrinsics.checkNotNullParameter(ttsReader, "this$0");
        new Handler(Looper.getMainLooper()).post(new SpeakTask(status, ttsReader));
    }
}
