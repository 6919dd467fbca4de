/*
 * Intro slide that blocks moving on until both READ_CONTACTS and WRITE_CONTACTS are granted. Its
 * button hands off to GrantPermissionClickListener, which requests both permissions with this
 * slide's request code 11.
 */
package welnetor.dialer.vault.hide.photos.videos.view;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import agency.tango.materialintroscreen.SlideFragment;
import welnetor.dialer.vault.hide.photos.videos.R;

public final class ContactPermissionSlide extends SlideFragment {

    private Button grantButton;
    private boolean permissionGranted = false;
    /**
     * Package-private so GrantPermissionClickListener can pass the same code that
     * onRequestPermissionsResult matches.
     */
    int requestCode = 11;

    @Override
    public final int buttonsColor() {
        return R.color.colorAccent;
    }

    @Override
    public final int backgroundColor() {
        return R.color.colorPrimary;
    }

    /**
     * Queries the live permission state on each call rather than the permissionGranted field, so a
     * grant made anywhere counts; both permissions must be granted.
     */
    @Override
    public final boolean canMoveFurther() {
        return android.support.v4.content.ContextCompat.checkSelfPermission(getActivity(),
                Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED && android.support.v4.content.ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_CONTACTS) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Message used when canMoveFurther returns false.
     */
    @Override
    public final String cantMoveFurtherErrorMessage() {
        return "Grant permission to move further";
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.contact_permission_slide, container, false);
        grantButton = rootView.findViewById(R.id.btn_grant_permission_contact_permission);
        grantButton.setOnClickListener(new GrantPermissionClickListener(this));
        return rootView;
    }

    /**
     * Results with any other request code are ignored. Only the first result is checked, and given
     * the order in which GrantPermissionClickListener requests them, that result is READ_CONTACTS.
     */
    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == this.requestCode) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                permissionGranted = true;
            } else {
                permissionGranted = false;
            }
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }
}
