/*
 * Stand-in for the letter-avatar library's drawable builder: the text drawn in white over a
 * filled rounded rectangle or circle of the given colour.
 */
package com.a.a;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.Shape;

public class TextDrawable {

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {

        public Drawable buildRoundRect(String text, int color, int radius) {
            return drawable(new LetterShape(text, radius), color);
        }

        public Drawable buildRound(String text, int color) {
            return drawable(new LetterShape(text, -1), color);
        }
    }

    private static Drawable drawable(LetterShape shape, int color) {
        ShapeDrawable drawable = new ShapeDrawable(shape);
        drawable.getPaint().setColor(color);
        drawable.getPaint().setAntiAlias(true);
        // no size of its own: it fills the bounds it is given
        drawable.setIntrinsicWidth(-1);
        drawable.setIntrinsicHeight(-1);
        return drawable;
    }

    /** A filled shape in the drawable's paint, with the text centred on it; radius -1 is a circle. */
    static class LetterShape extends Shape {
        private final String text;
        private final int radius;

        LetterShape(String text, int radius) {
            this.text = text;
            this.radius = radius;
        }

        @Override
        public void draw(Canvas canvas, Paint paint) {
            RectF bounds = new RectF(0, 0, getWidth(), getHeight());
            if (radius < 0) {
                canvas.drawOval(bounds, paint);
            } else {
                canvas.drawRoundRect(bounds, radius, radius, paint);
            }
            Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            textPaint.setColor(Color.WHITE);
            textPaint.setTextAlign(Paint.Align.CENTER);
            textPaint.setTextSize(Math.min(getWidth(), getHeight()) / 2);
            float baseline = bounds.centerY() - (textPaint.descent() + textPaint.ascent()) / 2;
            canvas.drawText(text, bounds.centerX(), baseline, textPaint);
        }
    }
}
