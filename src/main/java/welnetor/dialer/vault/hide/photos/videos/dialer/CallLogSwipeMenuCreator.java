package welnetor.dialer.vault.hide.photos.videos.dialer;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

/**
 * Builds the swipe menu for the call log list, using the fragment to reach its activity.
 */
final class CallLogSwipeMenuCreator implements com.baoyz.swipemenulistview.b_2 {
    private CallLogFragment fragment;

    CallLogSwipeMenuCreator(CallLogFragment fragment) {
        this.fragment = fragment;
    }

    // Adds a white "Delete" item on a red background to the swipe menu
    @Override
    public final void a(android.support.b.c_2 menu) {
        // getActivity() must be non-null here, so the menu can only be built while the fragment is
        // attached.
        android.support.design.a_2 menuItem = new android.support.design.a_2(this.fragment.getActivity().getApplicationContext());
        menuItem.a(new ColorDrawable(Color.rgb(249, 63, 37)));
        menuItem.c(this.fragment.dpToPx(70));
        menuItem.a("Delete");
        menuItem.a(16);
        menuItem.b(-1);
        menu.a(menuItem);
    }
}
