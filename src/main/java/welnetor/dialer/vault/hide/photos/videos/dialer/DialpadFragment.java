/*
 * Drives a dialpad screen that also works as a passcode lock. Key presses build a string in an
 * EditText that has no soft keyboard, and the call button does one of three things: creates and
 * confirms a passcode, opens the home screen with the real or fake passcode, or dials the typed
 * number. While a passcode exists and is not being changed, each text change stores the typed text
 * and restarts a contacts loader; its T9 glob query fills the sticky list and the best-match name
 * labels. A wrong short entry with break-in alerts on starts a front-camera capture, and
 * onPictureTaken writes the image to a timestamped file and raises the stored break-in count.
 * onCreateView must run first, since it binds every view, reads the stored passcodes and sets
 * passcodeLength.
 */
package welnetor.dialer.vault.hide.photos.videos.dialer;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Fragment;
import android.app.LoaderManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.CursorLoader;
import android.content.Intent;
import android.content.Loader;
import android.database.Cursor;
import android.graphics.Typeface;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.ContactsContract;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import welnetor.dialer.vault.hide.photos.videos.DialerMainActivity;
import welnetor.dialer.vault.hide.photos.videos.ForgetPasscodeActivity;
import welnetor.dialer.vault.hide.photos.videos.HomeActivity;
import welnetor.dialer.vault.hide.photos.videos.MyApplication;
import welnetor.dialer.vault.hide.photos.videos.R;
import welnetor.dialer.vault.hide.photos.videos.callback.PictureCallback;
import welnetor.dialer.vault.hide.photos.videos.camera.ErrorShakeAnimator;
import welnetor.dialer.vault.hide.photos.videos.gallery.FilteredContactAdapter;
import welnetor.dialer.vault.hide.photos.videos.utils.DataSpec;
import co.mobiwise.materialintro.shape.Focus;
import co.mobiwise.materialintro.shape.FocusGravity;
import co.mobiwise.materialintro.shape.ShapeType;
import co.mobiwise.materialintro.view.MaterialIntroView;
import libs.mjn.prettydialog.PrettyDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

public final class DialpadFragment extends Fragment implements LoaderManager.LoaderCallbacks<Cursor>, TextWatcher, View.OnClickListener, View.OnLongClickListener, PictureCallback
{
	Animation slideInLeft, slideInRight;
	TextView contactNumberText, contactNameText;
	private EditText numberInput;
	/**
	 * Holds the slot handleSpeedDial was last called with (1 to 9). It stays set after the dialog
	 * is shown and forms the preference key "speedDialSlot" plus the slot number.
	 */
	int speedDialSlot;
	/**
	 * matchWildcardPrefix true keeps the glob anchored at the start of the name. searchByNumber
	 * true queries phone rows and also matches a number prefix. Both are set in onCreateView; flag
	 * and pendingFlag are only ever set to false there.
	 */
	private boolean flag, pendingFlag, matchWildcardPrefix, searchByNumber;
	Camera camera;
	FilteredContactAdapter contactAdapter;
	private Context context;
	private View rootView;
	ImageView addButton, backspaceButton;
	private ImageView starButton, hashButton, digit9Button, digit8Button, digit7Button, digit6Button, digit5Button, digit4Button, digit3Button, digit2Button, digit1Button, digit0Button;
	private StickyListHeadersListView contactListView;
	private Animation fadeIn, fadeOut, slideOutRight, slideOutLeft;
	private Typeface lightTypeface;
	private RelativeLayout callLayout, dialpadLayout;
	private LinearLayout contactMoreLayout;
	private AlertDialog.Builder speedDialSetBuilder, speedDialCallBuilder;
	private TextView starLabel, hashLabel, digit9Letters, digit8Letters, digit7Letters, digit6Letters, digit5Letters, digit4Letters, digit3Letters, digit2Letters, digit1Letters, digit0Letters, digit9Label, digit8Label, digit7Label, digit6Label, digit5Label, digit4Label, digit3Label, digit2Label, digit1Label, plusLabel, contactCountLabel, passcodeLabel;
	private ImageView expandIcon, helpIcon;
	/**
	 * Runs the phone-row queries by lookup key that start from onLoadFinished and
	 * onActivityResult.
	 */
	private CallNumberQueryHandler contactQueryHandler;
	/**
	 * Last typed text fed to onCreateLoader. It is set only in onTextChanged, and only when a
	 * passcode exists and is not being changed.
	 */
	private String searchText;
	private boolean isChangingPasscode = false;
	private String fakePasscode = "";
	private boolean isFakePin = false;
	/**
	 * Null means the call button is in create-and-confirm mode: either no passcode is stored, or
	 * onCreateView cleared it for a change.
	 */
	private String passcode = "";
	/**
	 * Holds the first entry of a new passcode until a matching confirmation entry arrives.
	 */
	private String passcodeFirstEntry = null;
	private boolean isPrivateSpaceEnabled = false;
	/**
	 * Length cap used by appendDigit: 20 by default, cut to 4 while a passcode is created or
	 * changed. onTextChanged also compares the text length with it to decide when to show the
	 * call-button hint.
	 */
	private Integer passcodeLength = Integer.valueOf("20");

	/**
	 * Scans the camera infos in index order and returns the index of the first front-facing
	 * camera, or -1 when there is none. For example, with a back camera at 0 and a front camera at
	 * 1, it returns 1.
	 */
	static int findFrontCameraId()
	{
		int cameraCount = Camera.getNumberOfCameras();
		for (int camIdx = 0; camIdx < cameraCount; camIdx++)
		{
			Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
			Camera.getCameraInfo(camIdx, cameraInfo);
			if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT)
			{
				return camIdx;
			}
		}
		return -1;
	}

	/**
	 * Puts the digit in place of the current selection, but only while the text is shorter than
	 * passcodeLength. Example: "1234" with the cursor at 2 and digit 5 gives "12534" with the
	 * cursor at 3; with "2" selected (start 1, end 2), digit 9 gives "1934" with the cursor at 2.
	 */
	private void appendDigit(char digit)
	{
		if (DialpadFragment.this.numberInput.getText().length() < DialpadFragment.this.passcodeLength)
		{
			Editable editable = DialpadFragment.this.numberInput.getText();
			int start = DialpadFragment.this.numberInput.getSelectionStart();
			int end = DialpadFragment.this.numberInput.getSelectionEnd();
			int len = editable.length();
			if (editable.length() == 0)
			{
				// When the field was empty before this key, the cursor is hidden. Tapping the
				// field makes it visible again.
				DialpadFragment.this.numberInput.setCursorVisible(false);
			}
			// setText fires onTextChanged, which shows the side buttons and starts the contact
			// search.
			DialpadFragment.this.numberInput.setText(new StringBuilder(String.valueOf(editable.subSequence(0, start).toString())).append(digit).append(editable.subSequence(end, len).toString()).toString());
			DialpadFragment.this.numberInput.setSelection(start + 1);
		}
	}

	// Opens the front camera with an offscreen preview and takes a break-in picture
	static void takeBreakInPicture(DialpadFragment fragment)
	{
		// The SurfaceView is never added to a layout. It only gives the camera a preview holder,
		// because the old Camera API needs a running preview before takePicture.
		SurfaceView surfaceView = new SurfaceView(fragment.getActivity());
		// Releases a camera held from an earlier capture before opening again, since Camera.open
		// throws while the device is in use.
		if (fragment.camera != null)
		{
			fragment.camera.release();
			fragment.camera = null;
		}
		// Without a front camera nothing is opened and no picture is taken.
		if (findFrontCameraId() >= 0)
		{
			fragment.camera = Camera.open(findFrontCameraId());
			try
			{
				fragment.camera.setPreviewDisplay(surfaceView.getHolder());
			}
			catch (IOException e)
			{
				e.printStackTrace();
			}
			fragment.camera.startPreview();
			// Only the JPEG callback is passed; the shutter and raw callbacks are null.
			fragment.camera.takePicture(null, null, new BreakInPhotoCallback(fragment));
		}
	}

	/**
	 * Reads "speedDialSlot<n>" from the "CallScreenDesign" preferences; for slot 3 the key is
	 * "speedDialSlot3". With no stored number it shows a Set/Cancel dialog and returns false, so
	 * the long press is reported as not consumed and Android still delivers the click. With a
	 * stored number it shows Call/Edit and returns true.
	 */
	private boolean handleSpeedDial(int index)
	{
		this.speedDialSlot = index;
		if (DialpadFragment.this.getActivity().getApplicationContext().getSharedPreferences("CallScreenDesign", Context.MODE_PRIVATE).getString("speedDialSlot" + String.valueOf(this.speedDialSlot), null) == null)
		{
			this.speedDialSetBuilder = new AlertDialog.Builder(DialpadFragment.this.getActivity());
			this.speedDialSetBuilder.setTitle("Speed Dial");
			this.speedDialSetBuilder.setMessage("Set speed dial number");
			this.speedDialSetBuilder.setPositiveButton("Set", new ContactPickDialogListener(this));
			this.speedDialSetBuilder.setNegativeButton("Cancel", new NoOpDialogClickListener(this));
			this.speedDialSetBuilder.show();
			return false;
		}
		// Second read of the same key; the check above has already shown that it is not null.
		String speedDialNumber = DialpadFragment.this.getActivity().getApplicationContext().getSharedPreferences("CallScreenDesign", Context.MODE_PRIVATE).getString("speedDialSlot" + String.valueOf(this.speedDialSlot), null);
		this.speedDialCallBuilder = new AlertDialog.Builder(DialpadFragment.this.getActivity());
		this.speedDialCallBuilder.setTitle("Speed Dial");
		this.speedDialCallBuilder.setMessage("Speed dial for " + speedDialNumber);
		this.speedDialCallBuilder.setNegativeButton("Edit", new ContactPickOkListener(this));
		this.speedDialCallBuilder.setPositiveButton("Call", new DialNumberClickListener(this, speedDialNumber));
		this.speedDialCallBuilder.show();
		return true;
	}

	/**
	 * Builds the path <files dir>/DialerVault/breakin/<yyyy-MM-dd HH:mm:ss>_breakin.jpg, writes
	 * the JPEG bytes there, deletes the file at pictureTakenPath and adds one to the break-in
	 * count.
	 */
	@Override
	public final void onPictureTaken(String pictureTakenPath, byte[] data)
	{
		try
		{
			String root = DialpadFragment.this.getActivity().getFilesDir().getAbsolutePath();
			File image = new File(new StringBuilder(String.valueOf(root + File.separator + "DialerVault" + File.separator + "breakin" + File.separator)).append(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(Calendar.getInstance().getTime())).append("_breakin.jpg").toString());
			try (FileOutputStream fos = new FileOutputStream(image.getPath()))
			{
				fos.write(data);
			}
			new File(pictureTakenPath).delete();
			// The count is raised only after the write and the delete step, because an IOException
			// from the write jumps past both.
			DataSpec.setBreakInCount(DialpadFragment.this.getActivity(), DataSpec.getBreakInCount(DialpadFragment.this.getActivity()) + 1);
		}
		catch (IOException e)
		{
			e.printStackTrace();
		}
	}

	/**
	 * Left empty; all text handling happens in onTextChanged.
	 */
	@Override
	public final void afterTextChanged(Editable s)
	{
	}

	@Override
	public final void beforeTextChanged(CharSequence s, int start, int count, int after)
	{
	}


	/**
	 * Only request 123 with RESULT_OK is handled. It queries phone rows for the "lookupkey" extra
	 * through the query handler with token 6; every other result is ignored.
	 */
	@Override
	public final void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		if (requestCode == 123)
		{
			if (resultCode == Activity.RESULT_OK)
			{
				this.contactQueryHandler.startQuery(6, null, ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, "lookup=?", new String[]{data.getStringExtra("lookupkey")}, null);
			}
		}
	}

	@Override
	public final void onClick(View clickView)
	{

		switch (clickView.getId())
		{
			case  R.id.btn_add:
			{
				// Add-contact works only in normal unlock mode. While a passcode is being created
				// or changed the button does nothing.
				if (!(this.passcode == null || this.isChangingPasscode))
				{
					String number = this.numberInput.getText().toString();
					try
					{
						// First tries the contacts app's show-or-create action with a tel: URI. If
						// no activity handles it, it falls back to a plain INSERT with the number
						// as the "phone" extra.
						startActivity(new Intent("com.android.contacts.action.SHOW_OR_CREATE_CONTACT", Uri.parse("tel:" + Uri.encode(number))));
						return;
					}
					catch (ActivityNotFoundException e)
					{
						Intent addContactIntent = new Intent("android.intent.action.INSERT", ContactsContract.Contacts.CONTENT_URI);
						addContactIntent.putExtra("phone", number);
						startActivity(addContactIntent);
						return;
					}
				}
				return;
			}
			case  R.id.btn_call:
			{
				// The call button handles three cases: passcode creation or change, unlocking with
				// the real or fake passcode, and dialing.
				String enteredPasscode = this.numberInput.getText().toString();
				// The first press stores the entry and asks for confirmation; the next press
				// compares the new entry with the stored one.
				if (this.passcode == null)
				{
					if (this.passcodeFirstEntry == null)
					{
						this.passcodeFirstEntry = enteredPasscode;
						this.passcodeLabel.setText("Confirm passcode");
						this.numberInput.setText("");
						return;
					}
					else if (this.passcodeFirstEntry.equalsIgnoreCase(enteredPasscode))
					{
						// On a match, a change of the real passcode saves it and closes the
						// activity, and a change with the fake-PIN flag saves the fake passcode
						// instead. First-time setup saves the passcode, opens HomeActivity and
						// shows an interstitial ad.
						if (this.isChangingPasscode && !this.isFakePin)
						{
							DataSpec.setPasscode(DialpadFragment.this.getActivity(), this.passcodeFirstEntry);
							DialpadFragment.this.getActivity().finish();
							return;
						}
						else if (this.isChangingPasscode && this.isFakePin)
						{
							DataSpec.setFakePasscode(DialpadFragment.this.getActivity(), this.passcodeFirstEntry);
							DialpadFragment.this.getActivity().finish();
							return;
						}
						else
						{
							DataSpec.setPasscode(DialpadFragment.this.getActivity(), this.passcodeFirstEntry);
							DialpadFragment.this.startActivity(new Intent(DialpadFragment.this.getActivity(), HomeActivity.class));
							MyApplication.getInstance().showInterstitialAd();
							DialpadFragment.this.getActivity().finish();
							return;
						}
					}
					else
					{
						// passcodeFirstEntry is kept on a mismatch. Example: first "1234", confirm
						// "1243" shows the toast and clears the input, and the next entry is again
						// compared with "1234".
						Toast.makeText(DialpadFragment.this.getActivity(), "Passcode dose not match.", Toast.LENGTH_SHORT).show();
						this.numberInput.setText("");
						return;
					}
				}
				else if (!enteredPasscode.equalsIgnoreCase(""))
				{
					// An empty entry ends at the final else and does nothing. All passcode
					// comparisons ignore case.
					if (enteredPasscode.equalsIgnoreCase(this.passcode))
					{
						Intent homeIntent = new Intent(DialpadFragment.this.getActivity(), HomeActivity.class);
						// The "FakePasscode" extra is false for the real passcode and true for the
						// fake one below.
						homeIntent.putExtra("FakePasscode", false);
						DialpadFragment.this.startActivity(homeIntent);
						MyApplication.getInstance().showInterstitialAd();
						DialpadFragment.this.getActivity().finish();
						return;
					}
					else if (enteredPasscode.equalsIgnoreCase(this.fakePasscode) && DataSpec.isFakePin(DialpadFragment.this.getActivity()))
					{
						// The fake passcode is accepted only while DataSpec.isFakePin reports it
						// enabled.
						Intent homeIntent = new Intent(DialpadFragment.this.getActivity(), HomeActivity.class);
						homeIntent.putExtra("FakePasscode", true);
						DialpadFragment.this.startActivity(homeIntent);
						MyApplication.getInstance().showInterstitialAd();
						DialpadFragment.this.getActivity().finish();
						return;
					}
					// Recovery code opens the forgotten passcode screen
					else if (enteredPasscode.equalsIgnoreCase("1223334444"))
					{
						DialpadFragment.this.startActivity(new Intent(DialpadFragment.this.getActivity(), ForgetPasscodeActivity.class));
						DialpadFragment.this.getActivity().finish();
						return;
					}
					else
					{
						// Any other entry may trigger a break-in capture and is then treated as a
						// phone number to dial.
						Log.e("else", "else line");
						// A capture happens only for entries of at most 4 characters with alerts
						// enabled. For example, "9999" triggers one, while a 7-digit number skips
						// it.
						if (enteredPasscode.length() <= 4 && DataSpec.isBreakInAlertEnabled(DialpadFragment.this.getActivity()))
						{
							Log.e("else", "password wrong");
							// On Lollipop and later, ErrorShakeAnimator takes the picture with
							// this fragment as its PictureCallback. Older releases post
							// DialerRefreshRunnable after 1000 ms instead.
							if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
							{
								new ErrorShakeAnimator().takePicture(DialpadFragment.this.getActivity(), DialpadFragment.this);
							}
							else
							{
								new Handler().postDelayed(new DialerRefreshRunnable(this), 1000);

							}
						}
						Editable editable = DialpadFragment.this.numberInput.getText();
						if (editable == null || editable.length() == 0)
						{
							Toast.makeText(DialpadFragment.this.getActivity(), "Contact has no phone number", Toast.LENGTH_SHORT).show();
							return;
						}
						try
						{
							// ACTION_DIAL opens a dialer with the number filled in; it does not
							// place the call.
							Intent intent = new Intent("android.intent.action.DIAL");
							intent.setData(Uri.parse("tel:" + Uri.encode(editable.toString())));
							startActivity(intent);
							return;
						}
						catch (ActivityNotFoundException e2)
						{
							Toast.makeText(DialpadFragment.this.getActivity(), "Call not supported", Toast.LENGTH_SHORT).show();
							return;
						}
					}
				}
				else
				{
					return;
				}
			}
			// With a plain cursor this deletes the character before it; with a selection it
			// deletes the selection. Example: "1234" with the cursor at 2 gives "134" with the
			// cursor at 1; a selection of 1..3 gives "14" with the cursor at 1. At position 0
			// nothing changes.
			case  R.id.btn_cancel:
			{
				Editable editable = DialpadFragment.this.numberInput.getText();
				int selectionStart = DialpadFragment.this.numberInput.getSelectionStart();
				int selectionEnd = DialpadFragment.this.numberInput.getSelectionEnd();
				CharSequence newEditable;
				if (selectionStart == selectionEnd)
				{
					if (selectionStart != 0)
					{
						newEditable = new StringBuilder(String.valueOf(editable.subSequence(0, selectionStart - 1).toString())).append(editable.subSequence(selectionStart, editable.length()).toString()).toString();
						DialpadFragment.this.numberInput.setText(newEditable);
						DialpadFragment.this.numberInput.setSelection(selectionStart - 1);
						// Removing the last character also clears the best-match labels and hides
						// the cursor.
						if (newEditable.length() == 0)
						{
							DialpadFragment.this.contactNumberText.setText("");
							DialpadFragment.this.contactNameText.setText("");
							DialpadFragment.this.numberInput.setCursorVisible(false);
							return;
						}
						return;
					}
					return;
				}
				newEditable = new StringBuilder(String.valueOf(editable.subSequence(0, selectionStart).toString())).append(editable.subSequence(selectionEnd, editable.length()).toString()).toString();
				DialpadFragment.this.numberInput.setText(newEditable);
				// selectionEnd minus the selection length equals selectionStart, so the cursor
				// lands where the deleted text began.
				DialpadFragment.this.numberInput.setSelection(selectionEnd - (selectionEnd - selectionStart));
				if (newEditable.length() == 0)
				{
					DialpadFragment.this.contactNumberText.setText("");
					DialpadFragment.this.contactNameText.setText("");
					DialpadFragment.this.numberInput.setCursorVisible(false);
					return;
				}
				return;
			}
			case  R.id.EditTextPhoneNumber:
			{
				// Shows the cursor that appendDigit and backspace hide when the field becomes
				// empty.
				DialpadFragment.this.numberInput.setCursorVisible(true);
				return;
			}
			case  R.id.TxtDialContactname:
			{
				// Tapping the best-match name replaces the input with that match's number, puts
				// the cursor at the end and clears the name. This only happens when a number is
				// shown.
				if (DialpadFragment.this.contactNumberText.getText().length() != 0)
				{
					CharSequence editable = DialpadFragment.this.numberInput.getText();
					int start = DialpadFragment.this.numberInput.getSelectionStart();
					int end = DialpadFragment.this.numberInput.getSelectionEnd();
					int len = editable.length();
					editable = editable.subSequence(end, len);
					// This intermediate text is replaced by setText below, but each setText still
					// fires onTextChanged.
					DialpadFragment.this.numberInput.setText(editable);
					if (editable.length() == 0)
					{
						DialpadFragment.this.numberInput.setCursorVisible(false);
					}
					DialpadFragment.this.numberInput.setSelection(0);
					DialpadFragment.this.numberInput.setText(DialpadFragment.this.contactNumberText.getText().toString());
					DialpadFragment.this.numberInput.setSelection(DialpadFragment.this.contactNumberText.getText().length());
					DialpadFragment.this.contactNameText.setText("");
					return;
				}
				return;
			}
			case  R.id.lout_num1:
			{
				// Every digit, star and hash key goes through appendDigit, so the passcodeLength
				// cap applies to all of them.
				appendDigit('1');
				return;
			}
			case  R.id.lout_num2:
			{
				appendDigit('2');
				return;
			}
			case  R.id.lout_num3:
			{
				appendDigit('3');
				return;
			}
			case  R.id.lout_num4:
			{
				appendDigit('4');
				return;
			}
			case  R.id.lout_num5:
			{
				appendDigit('5');
				return;
			}
			case  R.id.lout_num6:
			{
				appendDigit('6');
				return;
			}
			case  R.id.lout_num7:
			{
				appendDigit('7');
				return;
			}
			case  R.id.lout_num8:
			{
				appendDigit('8');
				return;
			}
			case  R.id.lout_num9:
			{
				appendDigit('9');
				return;
			}
			case  R.id.lout_num0:
			{
				appendDigit('0');
				return;
			}
			case  R.id.lout_numstar:
			{
				appendDigit('*');
				return;
			}
			case  R.id.lout_numhash:
			{
				appendDigit('#');
				return;
			}
			case  R.id.lout_dial_contact_more:
			{
				// Switches between the dialpad and the full contact list and flips the arrow icon
				// to match.
				if (DialpadFragment.this.contactListView.getVisibility() == View.VISIBLE)
				{
					DialpadFragment.this.dialpadLayout.setVisibility(View.VISIBLE);
					DialpadFragment.this.contactListView.setVisibility(View.GONE);
					DialpadFragment.this.expandIcon.setImageResource(R.drawable.img_down);
					return;
				}
				DialpadFragment.this.dialpadLayout.setVisibility(View.GONE);
				contactListView.setVisibility(View.VISIBLE);
				expandIcon.setImageResource(R.drawable.img_up);
				return;
			}
		}
	}

	@Override
	public final Loader<Cursor> onCreateLoader(int id, Bundle args)
	{
		String[] projection = new String[7];
		projection[0] = "_id";
		projection[1] = "lookup";
		projection[2] = "display_name";
		projection[3] = "contact_status";
		projection[4] = "times_contacted";
		projection[5] = "last_time_contacted";
		projection[6] = "starred";
		// With nothing typed, the loader returns every contact that has a phone number, sorted by
		// name.
		if (this.searchText == null || this.searchText.equalsIgnoreCase("") || this.searchText.length() == 0)
		{
			return new CursorLoader(getActivity(), ContactsContract.Contacts.CONTENT_URI, projection, "has_phone_number=1", null, "display_name COLLATE LOCALIZED ASC");
		}
		String[] t9Chars = getResources().getStringArray(R.array.t9lookup);
		// Turn the typed digits into a T9 glob pattern for the contact name
		StringBuilder t9Pattern = new StringBuilder();
		String text = this.searchText.trim();
		int len = text.length();
		for (int i = 0; i < len; i++)
		{
			char c = text.charAt(i);
			if (c < '0' || c > '9')
			{
				if (c == '+')
				{
					t9Pattern.append(c);
				}
				else
				{
					t9Pattern.append("[" + Character.toLowerCase(c) + Character.toUpperCase(c) + "]");
				}
			}
			else
			{
				// Subtracting 48, the code of '0', turns the character into an index from 0 to 9.
				t9Pattern.append(t9Chars[c - 48]);
			}
		}
		Uri contentUri = this.searchByNumber ? ContactsContract.CommonDataKinds.Phone.CONTENT_URI : ContactsContract.Contacts.CONTENT_URI;
		if (this.searchByNumber)
		{
			// Phone rows carry their own contact id, so an eighth column is added for it.
			projection = java.util.Arrays.copyOf(projection, 8);
			projection[7] = ContactsContract.CommonDataKinds.Phone.CONTACT_ID;
		}
		// With matchWildcardPrefix true there is no leading "*", so a name must begin with the
		// pattern. A leading "*" would let the pattern match anywhere in the name.
		String globPrefix = this.matchWildcardPrefix ? "" : "*";
		// In number mode every row is a phone row, so no has_phone_number check is needed. A row
		// matches by the name glob or by number prefix; typing "55" gives the arguments
		// pattern+"*" and "55%".
		String selection = this.searchByNumber ? "(display_name GLOB ?) OR (data1 LIKE ?)" : "(has_phone_number = 1) AND display_name GLOB ?";
		String[] selectionArgs = this.searchByNumber ? new String[]{new StringBuilder(String.valueOf(globPrefix)).append(t9Pattern.toString()).append("*").toString(), new StringBuilder(String.valueOf(text)).append("%").toString()} : new String[]{new StringBuilder(String.valueOf(globPrefix)).append(t9Pattern.toString()).append("*").toString()};
		return new CursorLoader(getActivity(), contentUri, projection, selection, selectionArgs, "display_name COLLATE LOCALIZED ASC");
	}

	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		// Loads the animations and search defaults first, then creates the query handler and
		// adapter, binds views and listeners, and only then reads the stored passcodes and the
		// host activity's flags.
		this.rootView = inflater.inflate(R.layout.fragment_dialpad, container, false);
		this.context = this.rootView.getContext();
		this.lightTypeface = Typeface.createFromAsset(getActivity().getAssets(), "Roboto-Light.ttf");
		this.fadeIn = AnimationUtils.loadAnimation(getActivity(), R.anim.fade_in);
		this.fadeOut = AnimationUtils.loadAnimation(getActivity(), R.anim.fade_out);
		this.slideInLeft = AnimationUtils.loadAnimation(getActivity(), R.anim.slide_in_left);
		this.slideInRight = AnimationUtils.loadAnimation(getActivity(), R.anim.slide_in_right);
		this.slideOutLeft = AnimationUtils.loadAnimation(getActivity(), R.anim.slide_out_left);
		this.slideOutRight = AnimationUtils.loadAnimation(getActivity(), R.anim.slide_out_right);
		this.contactListView = (StickyListHeadersListView) this.rootView.findViewById(R.id.ContactListView);
		this.matchWildcardPrefix = true;
		this.pendingFlag = false;
		this.flag = false;
		this.searchByNumber = true;
		this.contactQueryHandler = new CallNumberQueryHandler(this, getActivity().getContentResolver());
		this.contactAdapter = new FilteredContactAdapter(getActivity());
		this.contactAdapter.getFilter().filter(null);
		this.contactListView.setAdapter(this.contactAdapter);
		this.contactListView.setOnItemClickListener(new ContactItemOpenListener(this));
		this.contactNameText = (TextView) this.rootView.findViewById(R.id.TxtDialContactname);
		this.contactNumberText = (TextView) this.rootView.findViewById(R.id.TxtDialContactNumber);
		this.digit0Button = (ImageView) this.rootView.findViewById(R.id.lout_num0);
		this.digit1Button = (ImageView) this.rootView.findViewById(R.id.lout_num1);
		this.digit2Button = (ImageView) this.rootView.findViewById(R.id.lout_num2);
		this.digit3Button = (ImageView) this.rootView.findViewById(R.id.lout_num3);
		this.digit4Button = (ImageView) this.rootView.findViewById(R.id.lout_num4);
		this.digit5Button = (ImageView) this.rootView.findViewById(R.id.lout_num5);
		this.digit6Button = (ImageView) this.rootView.findViewById(R.id.lout_num6);
		this.digit7Button = (ImageView) this.rootView.findViewById(R.id.lout_num7);
		this.digit8Button = (ImageView) this.rootView.findViewById(R.id.lout_num8);
		this.digit9Button = (ImageView) this.rootView.findViewById(R.id.lout_num9);
		this.starButton = (ImageView) this.rootView.findViewById(R.id.lout_numstar);
		this.hashButton = (ImageView) this.rootView.findViewById(R.id.lout_numhash);
		this.backspaceButton = (ImageView) this.rootView.findViewById(R.id.btn_cancel);
		this.addButton = (ImageView) this.rootView.findViewById(R.id.btn_add);
		this.numberInput = (EditText) this.rootView.findViewById(R.id.EditTextPhoneNumber);
		this.callLayout = (RelativeLayout) this.rootView.findViewById(R.id.btn_call);
		this.contactMoreLayout = (LinearLayout) this.rootView.findViewById(R.id.lout_dial_contact_more);
		this.dialpadLayout = (RelativeLayout) this.rootView.findViewById(R.id.layout_dialpad);
		this.expandIcon = (ImageView) this.rootView.findViewById(R.id.img_down);
		this.helpIcon = (ImageView) this.rootView.findViewById(R.id.ic_calc_help);
		this.contactCountLabel = (TextView) this.rootView.findViewById(R.id.txt_dial_contact_counter);
		this.digit0Button.setOnClickListener(this);
		this.digit0Button.setOnLongClickListener(this);
		this.digit1Button.setOnClickListener(this);
		this.digit1Button.setOnLongClickListener(this);
		this.digit2Button.setOnClickListener(this);
		this.digit2Button.setOnLongClickListener(this);
		this.digit3Button.setOnClickListener(this);
		this.digit3Button.setOnLongClickListener(this);
		this.digit4Button.setOnClickListener(this);
		this.digit4Button.setOnLongClickListener(this);
		this.digit5Button.setOnClickListener(this);
		this.digit5Button.setOnLongClickListener(this);
		this.digit6Button.setOnClickListener(this);
		this.digit6Button.setOnLongClickListener(this);
		this.digit7Button.setOnClickListener(this);
		this.digit7Button.setOnLongClickListener(this);
		this.digit8Button.setOnClickListener(this);
		this.digit8Button.setOnLongClickListener(this);
		this.digit9Button.setOnClickListener(this);
		this.digit9Button.setOnLongClickListener(this);
		this.starButton.setOnClickListener(this);
		this.starButton.setOnLongClickListener(this);
		this.hashButton.setOnClickListener(this);
		this.hashButton.setOnLongClickListener(this);
		this.backspaceButton.setOnClickListener(this);
		this.backspaceButton.setOnLongClickListener(this);
		this.addButton.setOnClickListener(this);
		this.callLayout.setOnClickListener(this);
		this.contactNameText.setOnClickListener(this);
		this.contactMoreLayout.setOnClickListener(this);
		// TYPE_NULL keeps the soft keyboard from appearing, so text comes only from the on-screen
		// keys.
		this.numberInput.setInputType(InputType.TYPE_NULL);
		this.numberInput.addTextChangedListener(this);
		this.numberInput.requestFocus();
		this.digit1Label = (TextView) this.rootView.findViewById(R.id.txt1);
		this.digit2Label = (TextView) this.rootView.findViewById(R.id.txt2);
		this.digit3Label = (TextView) this.rootView.findViewById(R.id.txt3);
		this.digit4Label = (TextView) this.rootView.findViewById(R.id.txt4);
		this.digit5Label = (TextView) this.rootView.findViewById(R.id.txt5);
		this.digit6Label = (TextView) this.rootView.findViewById(R.id.txt6);
		this.digit7Label = (TextView) this.rootView.findViewById(R.id.txt7);
		this.digit8Label = (TextView) this.rootView.findViewById(R.id.txt8);
		this.digit9Label = (TextView) this.rootView.findViewById(R.id.txt9);
		this.starLabel = (TextView) this.rootView.findViewById(R.id.txt_numstar);
		this.digit0Letters = (TextView) this.rootView.findViewById(R.id.txt_num0);
		this.digit1Letters = (TextView) this.rootView.findViewById(R.id.txt_num1);
		this.digit2Letters = (TextView) this.rootView.findViewById(R.id.txt_num2);
		this.digit3Letters = (TextView) this.rootView.findViewById(R.id.txt_num3);
		this.digit4Letters = (TextView) this.rootView.findViewById(R.id.txt_num4);
		this.digit5Letters = (TextView) this.rootView.findViewById(R.id.txt_num5);
		this.digit6Letters = (TextView) this.rootView.findViewById(R.id.txt_num6);
		this.digit7Letters = (TextView) this.rootView.findViewById(R.id.txt_num7);
		this.digit8Letters = (TextView) this.rootView.findViewById(R.id.txt_num8);
		this.digit9Letters = (TextView) this.rootView.findViewById(R.id.txt_num9);
		this.digit0Letters.setTypeface(this.lightTypeface);
		this.digit1Letters.setTypeface(this.lightTypeface);
		this.digit2Letters.setTypeface(this.lightTypeface);
		this.digit3Letters.setTypeface(this.lightTypeface);
		this.digit4Letters.setTypeface(this.lightTypeface);
		this.digit5Letters.setTypeface(this.lightTypeface);
		this.digit6Letters.setTypeface(this.lightTypeface);
		this.digit7Letters.setTypeface(this.lightTypeface);
		this.digit8Letters.setTypeface(this.lightTypeface);
		this.digit9Letters.setTypeface(this.lightTypeface);
		this.hashLabel = (TextView) this.rootView.findViewById(R.id.txt_numhash);
		this.plusLabel = (TextView) this.rootView.findViewById(R.id.txt_nump);
		this.passcodeLabel = (TextView) this.rootView.findViewById(R.id.txt_passcode_text);
		this.digit1Label.setTypeface(this.lightTypeface);
		this.digit2Label.setTypeface(this.lightTypeface);
		this.digit3Label.setTypeface(this.lightTypeface);
		this.digit4Label.setTypeface(this.lightTypeface);
		this.digit5Label.setTypeface(this.lightTypeface);
		this.digit6Label.setTypeface(this.lightTypeface);
		this.digit7Label.setTypeface(this.lightTypeface);
		this.digit8Label.setTypeface(this.lightTypeface);
		this.digit9Label.setTypeface(this.lightTypeface);
		this.starLabel.setTypeface(this.lightTypeface);
		this.hashLabel.setTypeface(this.lightTypeface);
		this.plusLabel.setTypeface(this.lightTypeface);
		// Backspace and add stay hidden until the first character is typed; onTextChanged slides
		// them in.
		this.backspaceButton.setVisibility(View.GONE);
		this.addButton.setVisibility(View.GONE);
		this.passcode = DataSpec.getPasscode(getActivity());
		this.fakePasscode = DataSpec.getFakePasscode(getActivity());
		this.numberInput.setText("");
		// The host activity must be a DialerMainActivity, or this cast throws.
		this.isChangingPasscode = ((DialerMainActivity) getActivity()).isChangePasscode();
		this.isFakePin = ((DialerMainActivity) getActivity()).isFakePin();
		// The help icon is hidden only in normal unlock mode.
		if (this.passcode != null && !this.isChangingPasscode && !this.isFakePin)
		{
			this.helpIcon.setVisibility(View.GONE);
		}
		else
		{
			this.helpIcon.setVisibility(View.VISIBLE);
		}
		if (this.passcode == null)
		{
			// First-time setup caps input at 4 digits and shows an instruction dialog that cannot
			// be cancelled.
			this.passcodeLength = Integer.valueOf(4);
			this.passcodeLabel.setVisibility(View.VISIBLE);
			this.passcodeLabel.setText("Create a 4-digit passcode");
			PrettyDialog prettyDialog = new PrettyDialog(getActivity());
			prettyDialog.setTitle("Instruction");
			prettyDialog.setMessage("Enter a 4-digit passcode, and press call button to continue. \n\n Once set up, you can enter the PIN code and press call button to unlock private space.");
			prettyDialog.setCancelable(false);
			prettyDialog.addButton("Ok", Integer.valueOf(R.color.pdlg_color_white), Integer.valueOf(R.color.pdlg_color_green), new DialogDismissListener(this, prettyDialog));
			prettyDialog.show();
		}
		if (this.isChangingPasscode)
		{
			this.passcodeLength = Integer.valueOf(4);
			// Clearing the passcode sends the call button down the create-and-confirm path and
			// keeps contact search off while a new passcode is typed.
			this.passcode = null;
			this.passcodeLabel.setVisibility(View.VISIBLE);
			this.passcodeLabel.setText("Create a new 4-digit passcode");
		}
		this.helpIcon.setOnClickListener(new PasscodeSetupClickListener(this));
		Intent launchIntent = getActivity().getIntent();
		// When the activity was launched with ActionView "Dial", the input is filled with the
		// "Number" extra and the cursor is put at its end; this setText also fires the text
		// watcher.
		if (launchIntent.hasExtra("ActionView") && launchIntent.getStringExtra("ActionView").equalsIgnoreCase("Dial"))
		{
			String numberFromDeepLink = launchIntent.getStringExtra("Number");
			this.numberInput.setText(numberFromDeepLink);
			this.numberInput.setSelection(this.numberInput.getText().length());
			this.numberInput.setSelected(false);
		}
		return this.rootView;
	}

	@Override
	public final void onLoadFinished(Loader<Cursor> loader, Cursor cursor)
	{
		// The adapter takes the new cursor. The first row is used as the best match: column 2
		// gives the name, and column 1 gives the lookup key for a phone query with token 5.
		this.contactAdapter.swapCursor(cursor);
		// An empty search clears both labels first; the first row below can still set the name
		// again.
		if (this.searchText.length() <= 0)
		{
			this.contactNameText.setText("");
			this.contactNumberText.setText("");
		}
		String name;
		if (cursor.moveToFirst())
		{
			name = cursor.getString(2);
			this.contactQueryHandler.startQuery(5, null, ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, "lookup=?", new String[]{cursor.getString(1)}, null);
			// A contact may have no name, as the list adapter allows.
			this.contactNameText.setText(name != null ? name.trim() : "");

		}
		else
		{
			this.contactNameText.setText("");
			this.contactNumberText.setText("");
		}
		// The match count is shown only while something is typed, and it is hidden when nothing
		// matches.
		if (this.numberInput.getText().length() > 0)
		{
			if (cursor.getCount() > 0)
			{
				this.contactMoreLayout.setVisibility(View.VISIBLE);
				this.contactCountLabel.setText(new StringBuilder(String.valueOf(cursor.getCount())).toString());
			}
			else
			{
				this.contactMoreLayout.setVisibility(View.GONE);
			}
		}
	}

	@Override
	public final void onLoaderReset(Loader<Cursor> loader)
	{
		// Drops the adapter's cursor so the loader can close it.
		this.contactAdapter.swapCursor(null);
	}


	@Override
	public final boolean onLongClick(View clickView)
	{
		// Text and selection are read before the switch so every branch edits the same snapshot.
		Editable editable = this.numberInput.getText();
		int start = this.numberInput.getSelectionStart();
		int end = this.numberInput.getSelectionEnd();
		switch (clickView.getId())
		{
			case  R.id.btn_cancel:
			{
				// Long-pressing backspace deletes everything before the selection end and keeps
				// the rest. For example, "12345" with the cursor at 3 becomes "45".
				CharSequence newEditable = editable.subSequence(end, editable.length());
				this.numberInput.setText(newEditable);
				if (newEditable.length() == 0)
				{
					this.numberInput.setCursorVisible(false);
					this.contactNumberText.setText("");
					this.contactNameText.setText("");
				}
				return true;
			}
			case  R.id.lout_num0:
				// Long-pressing 0 inserts "+" in place of the selection and puts the cursor after
				// it.
				this.numberInput.setText(editable.subSequence(0, start) + "+" + editable.subSequence(end, editable.length()));
				this.numberInput.setSelection(start + 1);
				return true;
			case  R.id.lout_num1:
			{
				// Digits 1 to 9 open speed dial. The return value of handleSpeedDial decides
				// whether the click also runs.
				return handleSpeedDial(1);
			}
			case  R.id.lout_num2:
			{
				return handleSpeedDial(2);
			}
			case  R.id.lout_num3:
			{
				return handleSpeedDial(3);
			}
			case  R.id.lout_num4:
			{
				return handleSpeedDial(4);
			}
			case  R.id.lout_num5:
			{
				return handleSpeedDial(5);
			}
			case  R.id.lout_num6:
			{
				return handleSpeedDial(6);
			}
			case  R.id.lout_num7:
			{
				return handleSpeedDial(7);
			}
			case  R.id.lout_num8:
			{
				return handleSpeedDial(8);
			}
			case  R.id.lout_num9:
			{
				return handleSpeedDial(9);
			}
			case  R.id.btn_call:
			{
				return false;
			}
		}
		return false;
	}

	@Override
	public final void onTextChanged(CharSequence s, int start, int before, int count)
	{
		// All-zero arguments describe a change that did nothing, such as setText("") on an empty
		// field, so that case is skipped.
		if (!(start == 0 && before == 0 && count == 0))
		{
			// During setup, once the typed length reaches passcodeLength and the "dialershowcase"
			// flag in the "DialerVault" preferences is not set, an intro highlights the call
			// button under usage id "btn_call".
			if (this.passcode == null && s.length() == this.passcodeLength && !getActivity().getSharedPreferences("DialerVault", Context.MODE_PRIVATE).getBoolean("dialershowcase", false))
			{
				new MaterialIntroView.Builder(getActivity()).enableDotAnimation(true).enableIcon(false).setFocusGravity(FocusGravity.CENTER).setFocusType(Focus.ALL).setDelayMillis(500).enableFadeAnimation(true).performClick(true).setInfoText("Now press call button to continue").setShape(ShapeType.CIRCLE).setTarget(this.callLayout).setUsageId("btn_call").show();
			}
			// Emptying the field slides out backspace and add, brings back the dialpad and hides
			// the count and contact list. The listeners receive s when those animations run.
			if (s.length() <= 0)
			{
				this.backspaceButton.startAnimation(this.slideOutRight);
				this.contactMoreLayout.setVisibility(View.GONE);
				this.dialpadLayout.setVisibility(View.VISIBLE);
				this.contactListView.setVisibility(View.GONE);
				this.expandIcon.setImageResource(R.drawable.img_down);
				this.slideOutRight.setAnimationListener(new TitleAnimationListener(this, s));
				this.addButton.startAnimation(this.slideOutLeft);
				this.slideOutLeft.setAnimationListener(new SubtitleAnimationListener(this, s));
			}
			else
			{
				// Each button slides in only when it is hidden, so typing more characters does not
				// replay the animation.
				if (this.backspaceButton.getVisibility() == View.GONE)
				{
					this.backspaceButton.setVisibility(View.VISIBLE);
					this.backspaceButton.startAnimation(this.slideInRight);
				}

				if (this.addButton.getVisibility() == View.GONE)
				{
					this.addButton.setVisibility(View.VISIBLE);
					this.addButton.startAnimation(this.slideInLeft);
				}

				// Search runs only in normal unlock mode. restartLoader with id 0 drops the
				// previous query and calls onCreateLoader with the new searchText, and the result
				// arrives in onLoadFinished.
				if (this.passcode != null && !this.isChangingPasscode)
				{
					this.searchText = s.toString();
					getLoaderManager().restartLoader(0, null, this);
				}
			}
		}
	}
}
