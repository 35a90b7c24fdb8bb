/*
 * Gives static access to the app context and database and writes Android log messages. In dev mode
 * each log call scans the current stack for its own frame and treats the next frame as its caller,
 * building a tag with that caller's file and line plus a "[Class.method] " message prefix. Outside
 * dev mode, debug and info messages are dropped, and errors and warnings go out under the fixed
 * "apptag" tag.
 */
package app.util;

import android.content.Context;
import android.util.Log;

import com.veltebex.readbook.MainApp;
import com.veltebex.readbook.mgr.AppDatabase;

import app.ads.DevMode;

import kotlin.Pair;

/**
 * The app's log, context and database accessors.
 */
public final class AppLogger {

  public static AppDatabase getDatabase() {
    return (AppDatabase) AppDatabase.lazyInstance.getValue();
  }

  public static Context getAppContext() {
    return MainApp.appContext;
  }

  /**
   * Builds a log tag and message prefix from the stack frame that called the method with the given name.
   */
  public static Pair createLogTag(String name) {
    StackTraceElement[] callerSte = Thread.currentThread().getStackTrace();
    String tag = "apptag";
    String prefix = "";

    for (int i = 0, lastIndex = callerSte.length; i < lastIndex; i++) {

      // Frames not named after the logging method are skipped, and so is the last frame, since no
      // caller frame follows it.
      if (!callerSte[i].getMethodName().equals(name)
          || i >= callerSte.length - 1) continue;

      // The pre-increment moves to the frame below the match, which is the code that called the
      // logging method.
      StackTraceElement nextSte = callerSte[++i];
      String stackSuffix = " (" + nextSte.getFileName() + ":" + nextSte.getLineNumber() + ")";
      // If lastIndexOf returns -1, adding 1 keeps the whole class name.
      String clsNameSuffix = nextSte.getClassName().substring(nextSte.getClassName().lastIndexOf('.')
          + 1);
      String methodSuffix = "." + nextSte.getMethodName();

      tag = "apptag" + stackSuffix;
      prefix = "[" + clsNameSuffix + methodSuffix + "] ";

      // Keeps 77 characters and appends "...", so a long tag ends at exactly 80 characters.
      if (tag.length() > 80) {
        tag = tag.substring(0, 80 - 3) + "...";
      }
      break;
    }

    // If no frame matched, the tag stays "apptag" and the prefix stays empty.
    return new Pair(tag, prefix);
  }

  public static void logDebug(String msg) {
    // Debug output is skipped outright unless dev mode is on.
    if (DevMode.isDevMode) {
      Pair tagPair = createLogTag("logDebug");
      Log.d((String) tagPair.getFirst(), tagPair.getSecond() + msg);
    }
  }

  public static void logInfo(String msg) {
    if (DevMode.isDevMode) {
      Pair tagPair = createLogTag("logInfo");
      Log.i((String) tagPair.getFirst(), tagPair.getSecond() + msg);
    }
  }

  public static void logError(String msg) {
    if (DevMode.isDevMode) {
      Pair tagPair = createLogTag("logError");
      Log.e((String) tagPair.getFirst(), tagPair.getSecond() + msg);
    } else {
      Log.e("apptag", msg);
    }
  }

  public static void logWarn(String msg) {
    if (DevMode.isDevMode) {
      Pair tagPair = createLogTag("logWarn");
      Log.w((String) tagPair.getFirst(), tagPair.getSecond() + msg);
    } else {
      Log.w("apptag", msg);
    }
  }
}
