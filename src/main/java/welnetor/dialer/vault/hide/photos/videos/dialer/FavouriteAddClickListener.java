/*
 * When the favourites add button is pressed, opens the contact picker with request code 123.
 * FavouritesFragment.onActivityResult handles that code by starring the picked contact.
 */
package welnetor.dialer.vault.hide.photos.videos.dialer;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import welnetor.dialer.vault.hide.photos.videos.R;

final class FavouriteAddClickListener implements OnClickListener {
	private FavouritesFragment owner;

	FavouriteAddClickListener(FavouritesFragment someFragment) {
		this.owner = someFragment;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(owner.getActivity(),
				ContactPickActivity.class);
		owner.startActivityForResult(intent, 123);
		owner.getActivity().overridePendingTransition(R.anim.slide_from_up,
				R.anim.slide_to_down);

	}

}
