/*
 * Handles clicks in a call log row's swipe menu. Index 0 shows a short toast saying the entry
 * can't be deleted and removes nothing. Other indexes do nothing, and both paths return false.
 */
package welnetor.dialer.vault.hide.photos.videos.dialer;

import android.widget.Toast;

import com.baoyz.swipemenulistview.SwipeMenuListView;

final class CallLogSwipeMenuListener implements SwipeMenuListView.OnMenuItemClickListener {
    private CallLogFragment fragment;

    CallLogSwipeMenuListener(CallLogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onMenuItemClick(int position, int index) {
        if(index == 0){
            Toast.makeText(fragment.getActivity(),
                    "Something went wrong, Can't delete call log.", Toast.LENGTH_SHORT).show();
        }
        return false;
    }
}
