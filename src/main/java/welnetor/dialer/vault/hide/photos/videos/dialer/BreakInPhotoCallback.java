/*
 * Takes the JPEG bytes from a capture requested through the owner dialpad fragment and writes them
 * to a "DialerVault/breakin" folder under the app's private files directory. Afterwards it always
 * stops and releases the camera and adds one to the stored break-in count.
 */
package welnetor.dialer.vault.hide.photos.videos.dialer;

import android.hardware.Camera;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import welnetor.dialer.vault.hide.photos.videos.utils.DataSpec;

final class BreakInPhotoCallback implements Camera.PictureCallback {
	private DialpadFragment owner;
	
	BreakInPhotoCallback(DialpadFragment someFragment) {
		this.owner = someFragment;
	}

	@Override
	public void onPictureTaken(byte[] data, Camera camera) {
		// The file name is the local time to the second plus "_breakin.jpg", so two captures in
		// the same second write to the same name.
		try (FileOutputStream fileOutputStream = new FileOutputStream(
				owner.getActivity().getFilesDir().getAbsolutePath()
						+ File.separator + "DialerVault"
						+ File.separator + "breakin"
						+ File.separator
						+ new SimpleDateFormat("yyyy-MM-dd HH:mm:ss",
						Locale.getDefault()).format(Calendar.getInstance()
						.getTime()) + "_breakin.jpg")) {
			fileOutputStream.write(data);
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			// This sits in finally, so the camera is freed and the count goes up even when opening
			// or writing the file throws.
			camera.stopPreview();
			camera.release();
			// updating break in count
			DataSpec.setBreakInCount(
					owner.getActivity(),
					DataSpec.getBreakInCount(owner.getActivity()) + 1);
		}
	}

}
