/*
 * Static helpers for the UI: comparing a file's length with an expected value, building a yes/no
 * dialog fragment from string resources, reading a whole stream into a string with charset
 * detection, assembling and showing a colour-picker dialog with a wheel plus lightness and alpha
 * sliders, and showing long toasts. The helpers keep no shared state; those that need resources or
 * a context take them from AppLogger.getAppContext().
 */
package common;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import app.ads.ColorSelectionListener;
import app.services.ForwardingListener;
import app.ui.controls.DialogCancelClickListener;
import app.util.AppLogger;

import binding.ViewBinder;

import kotlin.jvm.functions.Function1;

import androidx.appcompat.app.AlertDialog;

import com.veltebex.readbook.R;
import com.veltebex.readbook.ui.main.MainActivity;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.nio.charset.CharsetDecoder;
import java.nio.charset.StandardCharsets;

import picker.ColorConfirmListener;
import picker.ColorDialogBuilder;

import slider.AlphaBar;
import slider.LightnessBar;

import ui.dialog.YesNoDialogFragment;

import wheel.ColorWheelView;

/**
 * The app's file, dialog, colour-picker and toast helpers.
 */
public final class UiUtils {

    /**
     * A missing file has length 0, so it matches only when fileLength is 0. Any thrown error
     * gives false.
     */
    public static boolean isEqualFile(String filePath, long fileLength) {
        // This check throws on a null path before the try block, so null is not turned into false.
        Intrinsics.checkNotNullParameter(filePath, "filePath");
        try {
            return new File(filePath).length() == fileLength;
        } catch (Throwable th) {
            AppLogger.logError("error in FileUtil.isEqualFile: " + th);
            return false;
        }
    }

    /**
     * A null titleId leaves BUNDLE_TITLE out of the arguments, while the message is always put
     * under BUNDLE_MESSAGE.
     */
    public static YesNoDialogFragment newMessageDialog(int messageId, Integer titleId) {
        YesNoDialogFragment dlg = new YesNoDialogFragment();
        Bundle bundle = new Bundle();
        if (titleId != null) {
            bundle.putString("BUNDLE_TITLE", AppLogger.getAppContext().getString(titleId));
        }
        bundle.putString("BUNDLE_MESSAGE", AppLogger.getAppContext().getString(messageId));
        dlg.setArguments(bundle);
        return dlg;
    }

    public static String readTextDecoded(InputStream inputStream) {
        try {
            // 읽기에 적합한 버퍼를 만든다.
            ByteArrayOutputStream buffer = new ByteArrayOutputStream(Math.max(8192, inputStream.available()));
            // available() is only an estimate, so it sizes the initial buffer but the loop below
            // still reads until the stream ends.
            byte[] data = new byte[8192];

            // read returns -1 at end of stream; each pass copies exactly the bytesRead bytes, so a
            // short read never adds stale data from the array.
            int bytesRead = inputStream.read(data);
            while (bytesRead >= 0) {
                buffer.write(data, 0, bytesRead);
                bytesRead = inputStream.read(data);
            }
            byte[] barr = buffer.toByteArray();

            //1. BOM 검사
            if (barr.length >= 3 && barr[0] == (byte) 0xef && barr[1] == (byte) 0xbb && barr[2] == (byte) 0xbf) {
                AppLogger.logDebug("srcByteArray : UTF-8(BOM)");
                return new String(barr, StandardCharsets.UTF_8);
            }
            if (barr.length >= 2 && barr[0] == (byte) 0xff && barr[1] == (byte) 0xfe) {
                AppLogger.logDebug("srcByteArray : UTF-16 LE");
                return new String(barr, StandardCharsets.UTF_16LE);
            }
            if (barr.length >= 2 && barr[0] == (byte) 0xfe && barr[1] == (byte) 0xff) {
                AppLogger.logDebug("srcByteArray : UTF-16 BE");
                return new String(barr, StandardCharsets.UTF_16BE);
            }

            //2. BOM이 없는 경우
            // UTF-8 검사를 먼저 진행
            CharsetDecoder csDecoder = Charset.forName("UTF-8").newDecoder();
            ByteBuffer buf = ByteBuffer.wrap(barr);
            boolean isUTF8 = true;
            try {
                // A decoder from newDecoder reports malformed input by throwing, so any invalid
                // UTF-8 sequence marks the data as not UTF-8; an empty stream decodes cleanly and
                // yields an empty string.
                csDecoder.decode(buf);
            } catch (Throwable th) {
                isUTF8 = false;
            }
            if(isUTF8) {
                AppLogger.logDebug("srcByteArray : UTF-8(no BOM)");
                return new String(barr, StandardCharsets.UTF_8);
            }

            // 그렇지 않으면 한글창을 사용하는 것을 가정하고 euc-kr검사로 넘거간다.
            AppLogger.logDebug("srcByteArray : EUC-KR");
            // Any byte sequence rejected as UTF-8 falls through to EUC-KR here.
            return new String(barr, Charset.forName("EUC-KR"));

        } catch (Throwable th) {
            AppLogger.logError("openInputStream throwable : " + th);
        }
        // Null is returned when reading, decoding or charset lookup throws.
        return null;
    }

    public static void showColorPickerDialog(MainActivity ctx, int selectedColor, Function1 callback) {
        Intrinsics.checkNotNullParameter(ctx, "ctx");
        ColorDialogBuilder builder = new ColorDialogBuilder(ctx);
        AlertDialog.Builder alertBuilder = builder.alertBuilder;
        alertBuilder.setTitle("Choose color");
        Integer[] initialColors = builder.initialColors;
        // Slot 0 is replaced with the caller's colour, so the run of set colours counted below has
        // length at least 1 whenever the array is non-empty.
        initialColors[0] = selectedColor;
        ColorWheelView colorView = builder.colorView;
        colorView.setRenderer(ViewBinder.createRenderer(2));
        colorView.setDensity(12);
        colorView.colorListeners.add(new ColorSelectionListener());
        String okText = AppLogger.getAppContext().getString(R.string.btnOk);
        ColorConfirmListener okListener = new ColorConfirmListener(builder, new ForwardingListener(2, callback));
        alertBuilder.setPositiveButton(okText, okListener);
        String cancelText = AppLogger.getAppContext().getString(R.string.btnCancel);
        DialogCancelClickListener cancelListener = new DialogCancelClickListener(1);
        alertBuilder.setNegativeButton(cancelText, cancelListener);
        Context dialogContext = alertBuilder.getContext();

        // 처음 선택 위치: 앞에서부터 이어지는 색 개수의 절반
        Integer selection = 0;
        // For example, three set slots give count 3 and selection 1, while only slot 0 set gives
        // count 1 and selection 0.
        int count = 0;
        while (count < initialColors.length && initialColors[count] != null) {
            count++;
            selection = count / 2;
        }
        int selectionIndex = selection;
        colorView.colors = initialColors;
        colorView.colorSelection = selectionIndex;
        Integer initialColor = initialColors[selectionIndex];
        // A null colour at the chosen index is passed on as -1.
        colorView.selectColor(initialColor == null ? -1 : initialColor, true);
        colorView.setShowBorder(true);

        // The bar takes the full width.
        LinearLayout.LayoutParams lightnessParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                ColorDialogBuilder.dimensionPx(dialogContext, R.dimen.default_slider_height));
        // Each slider is created at full width and the default slider height, added to the
        // container, then linked to the wheel; the alpha bar repeats these steps.
        builder.lightnessBar = new LightnessBar(dialogContext);
        builder.lightnessBar.setLayoutParams(lightnessParams);
        ViewGroup container = builder.container;
        container.addView(builder.lightnessBar);
        colorView.setLightnessSlider(builder.lightnessBar);
        LightnessBar lightnessBar = builder.lightnessBar;
        Integer lightnessSelection = 0;
        int lightnessCount = 0;
        // This loop repeats the count above, so the lightness bar starts on the same index as the
        // wheel's selection.
        while (lightnessCount < initialColors.length && initialColors[lightnessCount] != null) {
            lightnessCount++;
            lightnessSelection = lightnessCount / 2;
        }
        // lightnessSelection is assigned an int on every path, so the -1 branch is not taken and
        // the colour at that index is unboxed.
        lightnessBar.setColor(lightnessSelection == null ? -1 : initialColors[lightnessSelection.intValue()].intValue());
        builder.lightnessBar.setShowBorder(true);

        LinearLayout.LayoutParams alphaParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                ColorDialogBuilder.dimensionPx(dialogContext, R.dimen.default_slider_height));
        builder.alphaBar = new AlphaBar(dialogContext);
        builder.alphaBar.setLayoutParams(alphaParams);
        container.addView(builder.alphaBar);
        colorView.setAlphaSlider(builder.alphaBar);
        AlphaBar alphaBar = builder.alphaBar;
        Integer alphaSelection = 0;
        int alphaCount = 0;
        while (alphaCount < initialColors.length && initialColors[alphaCount] != null) {
            alphaCount++;
            alphaSelection = alphaCount / 2;
        }
        // Same index and same unboxing as for the lightness bar.
        alphaBar.setColor(alphaSelection != null ? initialColors[alphaSelection.intValue()].intValue() : -1);
        builder.alphaBar.setShowBorder(true);
        // The dialog is built only after the wheel and both bars are configured, and nothing is
        // returned to the caller.
        alertBuilder.create().show();
    }

    /**
     * Toast.makeText needs a thread with a Looper, normally the main thread; both toast helpers
     * use LENGTH_LONG.
     */
    public static void showToastResId(int resId) {
        Toast.makeText(AppLogger.getAppContext(), resId, Toast.LENGTH_LONG).show();
    }

    public static void showToastText(String msg) {
        Toast.makeText(AppLogger.getAppContext(), msg, Toast.LENGTH_LONG).show();
    }
}
