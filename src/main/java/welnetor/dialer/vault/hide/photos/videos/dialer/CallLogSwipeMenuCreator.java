/*
 * Builds the swipe menu for call-log rows. Each menu it is asked to create gets one Delete item,
 * sized through the owning fragment's dp-to-pixel conversion.
 */
package welnetor.dialer.vault.hide.photos.videos.dialer;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import com.baoyz.swipemenulistview.SwipeMenu;
import com.baoyz.swipemenulistview.SwipeMenuCreator;
import com.baoyz.swipemenulistview.SwipeMenuItem;

final class CallLogSwipeMenuCreator implements SwipeMenuCreator {
    private CallLogFragment fragment;

    CallLogSwipeMenuCreator(CallLogFragment fragment) {
        this.fragment = fragment;
    }

    // Adds a white "Delete" item on a red background to the swipe menu
    @Override
    public final void create(SwipeMenu menu) {
        // getActivity() returns null for a detached fragment, so menus must be created while the
        // fragment is attached.
        SwipeMenuItem menuItem = new SwipeMenuItem(this.fragment.getActivity().getApplicationContext());
        menuItem.setBackground(new ColorDrawable(Color.rgb(249, 63, 37)));
        // 70 dp is converted to pixels so the item has the same physical width on every screen
        // density.
        menuItem.setWidth(this.fragment.dpToPx(70));
        menuItem.setTitle("Delete");
        menuItem.setTitleSize(16);
        menuItem.setTitleColor(Color.WHITE);
        menu.addMenuItem(menuItem);
    }
}
