package welnetor.dialer.vault.hide.photos.videos.dialer;

import android.widget.Toast;

    final class CallLogSwipeMenuListener implements com.baoyz.swipemenulistview.f {
    private CallLogFragment fragment;

    CallLogSwipeMenuListener(CallLogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean a(int position, int index) {
        // Index 0 only shows a short error toast and deletes nothing. Every index returns false.
        if(index == 0){
            Toast.makeText(fragment.getActivity(),
                    "Something went wrong, Can't delete call log.", 0).show();
        }
        return false;
    }
}
