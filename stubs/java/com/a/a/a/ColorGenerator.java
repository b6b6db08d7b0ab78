/*
 * Stand-in for the letter-avatar library's colour generator: picks an opaque colour from a small
 * palette.
 */
package com.a.a.a;

import java.util.Random;

public class ColorGenerator {

    public static final ColorGenerator DEFAULT = new ColorGenerator();

    private static final int[] PALETTE = {
            0xFFE57373, 0xFF64B5F6, 0xFF81C784, 0xFFFFB74D, 0xFFBA68C8, 0xFF4DB6AC, 0xFFA1887F, 0xFF7986CB
    };

    private final Random random = new Random();

    public int getRandomColor() {
        return PALETTE[random.nextInt(PALETTE.length)];
    }
}
