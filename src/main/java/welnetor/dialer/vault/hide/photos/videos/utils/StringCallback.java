/*
 * Callback that receives a single string value from whoever invokes it.
 */
package welnetor.dialer.vault.hide.photos.videos.utils;

public interface StringCallback {
        public void onStringReceived(String string);
    }
