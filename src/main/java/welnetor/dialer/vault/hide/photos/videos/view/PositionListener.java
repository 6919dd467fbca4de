package welnetor.dialer.vault.hide.photos.videos.view;

/**
 * Receives each new position as an int.
 */
public interface PositionListener {
    void onPositionChanged(int position);
}
