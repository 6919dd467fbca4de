/*
 * Intro slide that stops the user from moving on until five runtime permissions are granted. Its
 * button opens the GrantClickListener dialog, whose Accept listener requests the permissions
 * tagged with requestCode. canMoveFurther() reports whether all five are granted, and
 * cantMoveFurtherErrorMessage() supplies the text for when it returns false.
 */
package welnetor.dialer.vault.hide.photos.videos.view;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import agency.tango.materialintroscreen.SlideFragment;
import welnetor.dialer.vault.hide.photos.videos.R;

public final class PermissionSlideFragment extends SlideFragment {
    private Button grantButton;
    /**
     * Package-private because AcceptClickListener reads it when requesting;
     * onRequestPermissionsResult ignores results carrying any other code.
     */
    int requestCode = 23;
    /**
     * Written only by onRequestPermissionsResult; canMoveFurther() asks the system directly
     * instead of reading this flag.
     */
    private boolean permissionGranted = false;

    public final int backgroundColor() {
        return R.color.Intro_White;
    }

    public final int buttonsColor() {
        return R.color.colorAccent;
    }

    /**
     * Checks each permission live against the activity, stopping at the first one that is not
     * granted.
     */
    public final boolean canMoveFurther() {
        return android.support.v4.content.ContextCompat.checkSelfPermission(getActivity(), "android.permission.WRITE_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED
                && android.support.v4.content.ContextCompat.checkSelfPermission(getActivity(), "android.permission.READ_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED
                && android.support.v4.content.ContextCompat.checkSelfPermission(getActivity(), "android.permission.CAMERA") == PackageManager.PERMISSION_GRANTED
                && android.support.v4.content.ContextCompat.checkSelfPermission(getActivity(), "android.permission.READ_CONTACTS") == PackageManager.PERMISSION_GRANTED
                && android.support.v4.content.ContextCompat.checkSelfPermission(getActivity(), "android.permission.WRITE_CONTACTS") == PackageManager.PERMISSION_GRANTED;
    }

    public final String cantMoveFurtherErrorMessage() {
        return "Grant permission to move further";
    }

    public final void onActivityResult(int request, int result, Intent data) {
        super.onActivityResult(request, result, data);
    }

    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View view = layoutInflater.inflate(R.layout.custom_slide5, viewGroup, false);
        this.grantButton = view.findViewById(R.id.btn_grant_permission);
        // Each inflation attaches a fresh GrantClickListener that holds this fragment.
        this.grantButton.setOnClickListener(new GrantClickListener(this));
        return view;
    }

    public final void onRequestPermissionsResult(int code, String[] permissions, int[] grantResults) {
        if (code != this.requestCode) {
            return;
        }
        // Only the first result is read, which belongs to WRITE_EXTERNAL_STORAGE, the first
        // permission requested; an empty array counts as not granted.
        if (grantResults.length <= 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
            this.permissionGranted = false;
        } else {
            this.permissionGranted = true;
        }
    }
}
