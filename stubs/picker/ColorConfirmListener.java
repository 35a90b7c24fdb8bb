package picker;

import android.content.DialogInterface;

import com.google.android.gms.tasks.OnSuccessListener;

/**
 * Stand-in for the colour-picker library that common/UiUtils uses (stubs/, not the library; it is served by no registry here): the members the app calls, drawn as a plain hue and saturation grid with lightness and alpha bars.
 * OK hands the colour shown in the picker to the listener.
 */
public class ColorConfirmListener implements DialogInterface.OnClickListener {
    private final ColorDialogBuilder builder;
    private final OnSuccessListener<Object> listener;

    public ColorConfirmListener(ColorDialogBuilder builder, OnSuccessListener<Object> listener) {
        this.builder = builder;
        this.listener = listener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        listener.onSuccess(builder.colorView.getSelectedColor());
    }
}
