package app.util;

import android.content.Context;
import android.util.Log;

import buffer.BufferReader;
import buffer.InputBuffer;
import buffer.ResourceCloser;
import buffer.ResourceFactory;
import buffer.ThreadFactories;

import callbacks.FileOpenCallback;

import com.veltebex.readbook.MainApp;
import com.veltebex.readbook.mgr.AppDatabase;

import app.ads.DevMode;

import core.FieldEntry;
import core.FieldValue;
import core.ValueCheck;

import hooks.Probe;

import java.io.IOException;
import java.io.OutputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

import text.StringExt;

import textutil.TextJoin;

import tuples.ValuePair;

/**
 * variant selects the behaviour. read skips bytes for 9 and copies them otherwise. create and
 * close use a scheduled executor for 11. isSet and getNumber cast to FieldValue for 7. The
 * no-argument constructor uses 8.
 */
public final class AppLogger implements ValueCheck, ResourceFactory, ResourceCloser, BufferReader, Probe {

  // Selects which of the implemented behaviours this instance provides.
  public int variant;

  public AppLogger(int variant) {
    this.variant = variant;
  }

  public AppLogger() {
    this(8);
  }

  /**
   * An element index must lie in [0, size). A position index may also equal size, so size 3
   * accepts 3 here but not above.
   */
  public static void checkElementIndex(int index, int size) {
    if (index < 0 || index >= size) {
      throw new IndexOutOfBoundsException(FileOpenCallback.concat("index: ", index, ", size: ", size));
    }
  }

  public static void checkPositionIndex(int index, int size) {
    if (index < 0 || index > size) {
      throw new IndexOutOfBoundsException(FileOpenCallback.concat("index: ", index, ", size: ", size));
    }
  }

  public static AppDatabase getDatabase() {
    return (AppDatabase) AppDatabase.lazyInstance.getValue();
  }

  public static Context getAppContext() {
    return MainApp.mCtx;
  }

  /**
   * Builds a log tag and message prefix from the stack frame that called the method with the given name.
   */
  public static ValuePair createLogTag(String name) {
    // Finds the frame of the method called name; the frame after it is that method's caller. If
    // nothing matches, the tag is "apptag" and the prefix is empty.
    StackTraceElement[] callerSte = Thread.currentThread().getStackTrace();
    String tag = "apptag";
    String apkPrefix = "";

    for (int i = 0, lastIndex = callerSte.length; i < lastIndex; i++) {

      if (!callerSte[i].getMethodName().equals(name)
          || i >= callerSte.length - 1) continue;

      StackTraceElement nextSte = callerSte[++i];
      String stackSuffix = " (" + nextSte.getFileName() + ":" + nextSte.getLineNumber() + ")";
      // If lastSeparatorIndex returns -1, adding 1 keeps the whole class name.
      String clsNameSuffix = nextSte.getClassName().substring(StringExt.lastSeparatorIndex(nextSte.getClassName())
          + 1);
      String methodSuffix = TextJoin.join(".", nextSte.getMethodName());

      tag = TextJoin.join("apptag", stackSuffix);
      apkPrefix = "[" + clsNameSuffix + methodSuffix + "] ";

      // Tags are capped at 80 characters: a longer tag is cut to 77 and "..." is added.
      if (tag.length() > 80) {
        tag = tag.substring(0, 80 - 3) + "...";
      }
      break;
    }

    return new ValuePair(tag, apkPrefix);
  }

  public static void log(String msg) {
    if (DevMode.enabled) {
      // The name passed must match the enclosing method, or the caller frame is not found.
      ValuePair tagPair = createLogTag("log");
      Log.d((String) tagPair.first, tagPair.second + msg);
    }
  }

  public static void logi(String msg) {
    if (DevMode.enabled) {
      ValuePair tagPair = createLogTag("logi");
      Log.i((String) tagPair.first, tagPair.second + msg);
    }
  }

  public static void loge(String msg) {
    if (DevMode.enabled) {
      ValuePair tagPair = createLogTag("loge");
      Log.e((String) tagPair.first, tagPair.second + msg);
    } else {
      // Errors and warnings are always logged. Without DevMode they use the plain tag and no
      // caller prefix.
      Log.e("apptag", msg);
    }
  }

  public static void logw(String msg) {
    if (DevMode.enabled) {
      ValuePair tagPair = createLogTag("logw");
      Log.w((String) tagPair.first, tagPair.second + msg);
    } else {
      Log.w("apptag", msg);
    }
  }

  @Override
  public int read(InputBuffer buffer, int length, Object destination, int value) throws IOException {
    switch (variant) {
      case 9:
        buffer.skipBytes(length);
        return 0;
      default:
        buffer.readBytes((OutputStream) destination, length);
        return 0;
    }
  }

  @Override
  public Object create() {
    switch (variant) {
      case 11: {
        ScheduledExecutorService service =
            Executors.newScheduledThreadPool(
                1,
                ThreadFactories.named("grpc-timer-%d"));
        try {
          // Called by reflection, so a missing method just keeps the default policy. Unchecked
          // exceptions are rethrown as they are, and checked ones are wrapped.
          service.getClass().getMethod("setRemoveOnCancelPolicy", boolean.class)
              .invoke(service, Boolean.TRUE);
        } catch (NoSuchMethodException e) {
          // Method not available: keep the default cancel policy.
        } catch (RuntimeException e) {
          throw e;
        } catch (Exception e) {
          throw new RuntimeException(e);
        }
        return Executors.unconfigurableScheduledExecutorService(service);
      }
      default:
        return Executors.newCachedThreadPool(ThreadFactories.named("grpc-okhttp-%d"));
    }
  }

  @Override
  public void close(Object executor) {
    // close must use the same variant as create, or the cast fails.
    switch (variant) {
      case 11:
        ((ScheduledExecutorService) executor).shutdown();
        return;
      default:
        ((ExecutorService) executor).shutdown();
        return;
    }
  }

  @Override
  public boolean isSet(Object source) {
    switch (variant) {
      case 7:
        return ((FieldValue) source).isSet();
      default:
        return ((FieldEntry) source).isSet();
    }
  }

  @Override
  public boolean isFixed(Object source) {
    // Always false, for every variant.
    return false;
  }

  @Override
  public int getNumber(Object source) {
    switch (variant) {
      case 7:
        return ((FieldValue) source).getNumber();
      default:
        return ((FieldEntry) source).getNumber();
    }
  }
}
