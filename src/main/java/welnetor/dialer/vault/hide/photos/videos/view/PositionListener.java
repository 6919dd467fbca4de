package welnetor.dialer.vault.hide.photos.videos.view;

/**
 * Removes the contact with the given vault row id from the vault.
 */
public interface PositionListener {
    void removeContact(int contactId);
}
