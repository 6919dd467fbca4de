/*
 * Switches the call log between all calls and missed calls when the radio selection changes.
 * GroupAll sets mode 0 and any other id sets mode 1. The matching asynchronous query then starts,
 * and its rows later reach fragment.adapter.
 */
package welnetor.dialer.vault.hide.photos.videos.dialer;

import android.widget.RadioGroup;

import welnetor.dialer.vault.hide.photos.videos.R;

final class CallLogFilterListener implements RadioGroup.OnCheckedChangeListener {
    private CallLogFragment fragment;

    CallLogFilterListener(CallLogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        if(checkedId == R.id.GroupAll){
            fragment.mode = 0;
            fragment.queryHandler.loadCallLog();
        } else {
            fragment.mode = 1;
            fragment.queryHandler.loadMissedCalls();
        }
        fragment.callLogList.setAdapter(fragment.adapter);
    }
}
