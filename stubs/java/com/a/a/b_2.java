// Stand-in for a third-party letter-avatar library: builds the round letter drawable com.a.a.a_2.
package com.a.a;

public class b_2 {
    String text;
    int color;

    public a_2 a(String text, int color) {
        this.text = text;
        this.color = color;
        return new a_2(this);
    }
}
