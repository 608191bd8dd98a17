/*
 * Told when ad signal collection fails; reportError hands it the message before the error
 * callback.
 */
package listeners;

public interface OnSignalsCollectedListener {
    void onSignalsCollectionFailed(String message);
}
