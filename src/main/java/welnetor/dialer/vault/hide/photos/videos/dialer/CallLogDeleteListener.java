/*
 * Reports a failed call-log deletion. Each click shows a short toast using the context captured at
 * construction, whichever view was tapped.
 */
package welnetor.dialer.vault.hide.photos.videos.dialer;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

final class CallLogDeleteListener implements View.OnClickListener {
    private CallLogAdapter adapter;
    private Context context;

    CallLogDeleteListener(CallLogAdapter adapter, Context context) {
        this.adapter = adapter;
        this.context = context;
    }

    @Override
    public final void onClick(View view) {
        Toast.makeText(this.context, "Something went wrong, Can't delete call log.", Toast.LENGTH_SHORT).show();
    }
}
