/*
 * Turns audio focus changes into reading control for the text-to-speech state, in one of two ways
 * chosen by mode at construction. Mode 0 reports focus loss to TtsState.onFocusLost and posts a
 * resume message when focus returns; any other mode posts a pause message whenever the new state
 * is not a gain.
 */
package app.services;

import kotlin.jvm.internal.Intrinsics;

import android.media.AudioManager;
import android.os.Handler;
import android.os.Message;

import tts.TtsState;

import app.util.AppLogger;

public final class AudioFocusListener implements AudioManager.OnAudioFocusChangeListener {

	public final int mode;

	public AudioFocusListener(int mode) {
		super();
		this.mode = mode;
	}

	@Override
	public final void onAudioFocusChange(int focusState) {
		switch (mode) {
		case 0:

			AppLogger.logDebug("afm-log setOnAudioFocusChangeListener focus:" + focusState);
			// Loss codes passed on: a permanent loss gives 1, a transient loss gives 2, and any
			// other non-gain state, such as a transient loss that allows ducking, gives 3.
			if (focusState == AudioManager.AUDIOFOCUS_LOSS) {
				TtsState.onFocusLost(1);
			} else if (focusState == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT) {
				TtsState.onFocusLost(2);
			} else if (focusState == AudioManager.AUDIOFOCUS_GAIN) {
				AppLogger.logDebug("afm-log : AudioFocusMgr.resumeReading");
				// 104: resume reading after an audio interruption
				Message message = Message.obtain(TtsState.mainHandler, 104);
				Intrinsics.checkNotNullExpressionValue(message, "obtain(mMainHandler, Con\u2026ESUME_BY_AUDIO_INTERRUPT)");
				Handler handler = TtsState.mainHandler;
				// With no main handler set, the message is dropped instead of sent.
				if (handler != null) {
					handler.sendMessage(message);
				}
			} else {
				TtsState.onFocusLost(3);
			}
			break;
		default:

			AppLogger.logDebug("afm-log requestAudioFocus:" + focusState);
			if (focusState != AudioManager.AUDIOFOCUS_GAIN) {
				AppLogger.logDebug("afm-log : AudioFocusMgr.stopSelf:4");
				// 103: pause reading because of an audio interruption
				Message message = Message.obtain(TtsState.mainHandler, 103);
				Intrinsics.checkNotNullExpressionValue(message, "obtain(mMainHandler, Con\u2026PAUSE_BY_AUDIO_INTERRUPT)");
				Handler handler = TtsState.mainHandler;
				if (handler != null) {
					handler.sendMessage(message);
				}
			}
			break;
		}
	}
}
