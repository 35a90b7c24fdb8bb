package app.tts;

import com.veltebex.readbook.data.ToReadPiece;

/**
 * The next-piece step that TtsProgressListener.onDone posts to the main looper: reads the piece
 * after the one just finished (as the TTS bar's next button does). Once the reader was shut down
 * there is no current piece, so nothing happens.
 */
public final class NextPieceTask implements Runnable {
    public final TtsReader reader;

    public NextPieceTask(TtsReader ttsReader) {
        this.reader = ttsReader;
    }

    @Override
    public final void run() {
        ToReadPiece piece = this.reader.currentPiece;
        if (piece != null) {
            this.reader.searchPiece(piece.getLastCharIdx() + 1);
        }
    }
}
