/*
 * Builds the swipe menu for each favourites row: a single "Delete" item with a solid colour
 * background, a width of 70 dp converted by the fragment's dp2px, and a white title of size 16. As
 * the only item it has index 0, which is the index UnstarSwipeListener acts on.
 */
package welnetor.dialer.vault.hide.photos.videos.dialer;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import com.baoyz.swipemenulistview.SwipeMenu;
import com.baoyz.swipemenulistview.SwipeMenuCreator;
import com.baoyz.swipemenulistview.SwipeMenuItem;

final class SwipeDeleteMenuCreator implements SwipeMenuCreator {
	private FavouritesFragment owner;

	SwipeDeleteMenuCreator(FavouritesFragment someFragment) {
		this.owner = someFragment;
	}

	@Override
	public void create(SwipeMenu menu) {
		SwipeMenuItem deleteItem = new SwipeMenuItem(owner.getActivity()
				.getApplicationContext());
		deleteItem.setBackground(new ColorDrawable(Color.rgb(0xF9, 0x3F, 0x25)));
		deleteItem.setWidth(owner.dp2px(70));
		deleteItem.setTitle("Delete");
		deleteItem.setTitleSize(16);
		deleteItem.setTitleColor(Color.WHITE);
		menu.addMenuItem(deleteItem);
	}
}
