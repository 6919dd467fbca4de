package welnetor.dialer.vault.hide.photos.videos.dialer;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

/**
 * Builds the only swipe action, a red "Delete" item 70 dp wide. As index 0, UnstarSwipeListener
 * treats it as unstar.
 */
final class SwipeDeleteMenuCreator implements com.baoyz.swipemenulistview.b_2 {
	private FavouritesFragment owner;

	SwipeDeleteMenuCreator(FavouritesFragment someFragment) {
		this.owner = someFragment;
	}

	@Override
	public void a(android.support.b.c_2 menu) {
		android.support.design.a_2 deleteItem = new android.support.design.a_2(owner.getActivity()
				.getApplicationContext());
		deleteItem.a(new ColorDrawable(Color.rgb(0xF9, 0x3F, 0x25)));
		deleteItem.c(owner.dp2px(70));
		deleteItem.a("Delete");
		deleteItem.a(16);
		deleteItem.b(-1);
		menu.a(deleteItem);
	}
}
