package welnetor.dialer.vault.hide.photos.videos.dialer;

import android.view.View;

final class CallLogEditToggleListener implements View.OnClickListener{
    private CallLogFragment fragment;

    CallLogEditToggleListener(CallLogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // The button's text is the edit state, where "Edit" means not editing. Both texts are set
        // only below. The list is queried again under the current filter before the adapter is
        // replaced. The query is asynchronous, so its rows reach whichever adapter is current when
        // it completes.
        if (fragment.editButton.getText().toString().equalsIgnoreCase("Edit")) {
            fragment.clearButton.setVisibility(View.VISIBLE);
            fragment.editButton.setText("Done");
            if (fragment.allRadio.isChecked()) {
                fragment.queryHandler.loadCallLog();
            } else {
                fragment.queryHandler.loadMissedCalls();
            }

            fragment.adapter = new CallLogAdapter(fragment,
                    fragment.getActivity(), fragment.contactResolver, 1);
        } else {
            fragment.clearButton.setVisibility(View.GONE);
            fragment.editButton.setText("Edit");

            if (fragment.allRadio.isChecked()) {
                fragment.queryHandler.loadCallLog();
            } else {
                fragment.queryHandler.loadMissedCalls();
            }

            fragment.adapter = new CallLogAdapter(fragment, fragment.
                    getActivity(), fragment.contactResolver, 0);
        }
        fragment.callLogList.setAdapter(fragment.adapter);
    }
}
