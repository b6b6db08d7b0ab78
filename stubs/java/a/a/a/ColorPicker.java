/*
 * Stand-in for the colour-picker library's dialog: a row of colour swatches, the selected one
 * framed; a tap on a swatch hands its colour to the listener, Cancel tells it so.
 */
package a.a.a;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.LinearLayout;

public class ColorPicker {

    public interface OnChooseColorListener {

        void onChooseColor(int position, int color);

        void onCancel();
    }

    static final int[] COLORS = {
            0xFFF44336, 0xFFE91E63, 0xFF9C27B0, 0xFF3F51B5, 0xFF2196F3, 0xFF009688, 0xFF4CAF50, 0xFFFF9800
    };

    private final Context context;
    private String title;
    private int selectedColor;
    private OnChooseColorListener listener;

    public ColorPicker(Context context) {
        this.context = context;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDefaultColorButton(int color) {
        this.selectedColor = color;
    }

    public ColorPicker setOnChooseColorListener(OnChooseColorListener listener) {
        this.listener = listener;
        return this;
    }

    public void show() {
        LinearLayout palette = new LinearLayout(context);
        int size = (int) (40 * context.getResources().getDisplayMetrics().density);
        final AlertDialog dialog = new AlertDialog.Builder(context).setTitle(title).setView(palette)
                .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        listener.onCancel();
                    }
                }).create();
        for (int i = 0; i < COLORS.length; i++) {
            final int position = i;
            final int color = COLORS[i];
            GradientDrawable fill = new GradientDrawable();
            fill.setColor(color);
            if (color == selectedColor) {
                fill.setStroke(6, Color.BLACK);
            }
            View swatch = new View(context);
            swatch.setBackground(fill);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
            params.setMargins(4, 4, 4, 4);
            palette.addView(swatch, params);
            swatch.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    listener.onChooseColor(position, color);
                }
            });
        }
        dialog.show();
    }
}
