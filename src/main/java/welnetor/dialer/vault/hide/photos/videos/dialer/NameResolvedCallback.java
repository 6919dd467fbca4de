/*
 * Receives the name resolved for a number, together with that number.
 */
package welnetor.dialer.vault.hide.photos.videos.dialer;

public interface NameResolvedCallback {

	public void onNameResolved(String name, String number);
}
