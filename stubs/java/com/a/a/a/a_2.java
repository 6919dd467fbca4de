// Stand-in for a third-party letter-avatar library: picks avatar colours from a palette.
package com.a.a.a;

import java.util.Random;

public class a_2 {
    public static final a_2 a = new a_2(new int[]{
            0xFFE53935, 0xFFD81B60, 0xFF8E24AA, 0xFF3949AB, 0xFF1E88E5, 0xFF00897B,
            0xFF43A047, 0xFFF4511E, 0xFF6D4C41, 0xFF546E7A});

    private final int[] colors;
    private final Random random = new Random();

    private a_2(int[] colors) {
        this.colors = colors;
    }

    public int a() {
        return colors[random.nextInt(colors.length)];
    }
}
