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
        // only below. The adapter is replaced and then the list is queried again under the current
        // filter, so the rows reach the new adapter whether the query completes at once or later.
        if (fragment.editButton.getText().toString().equalsIgnoreCase("Edit")) {
            fragment.clearButton.setVisibility(View.VISIBLE);
            fragment.editButton.setText("Done");
            fragment.adapter = new CallLogAdapter(fragment,
                    fragment.getActivity(), fragment.contactResolver, 1);

            if (fragment.allRadio.isChecked()) {
                fragment.queryHandler.loadCallLog();
            } else {
                fragment.queryHandler.loadMissedCalls();
            }
        } else {
            fragment.clearButton.setVisibility(View.GONE);
            fragment.editButton.setText("Edit");

            fragment.adapter = new CallLogAdapter(fragment, fragment.
                    getActivity(), fragment.contactResolver, 0);

            if (fragment.allRadio.isChecked()) {
                fragment.queryHandler.loadCallLog();
            } else {
                fragment.queryHandler.loadMissedCalls();
            }
        }
        fragment.callLogList.setAdapter(fragment.adapter);
    }
}
