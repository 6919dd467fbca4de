// Stand-in for a third-party button library (GummyButton): what a tap on the button does.
package com.gummybutton;

public interface c_2 {
    void a();
}
