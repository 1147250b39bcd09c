/*
 * The callback type SyncService calls for every other start, with the "enabled" extra, which is
 * true when the extra is absent.
 */
package app.listener;

public interface StateNotifier {
    interface Listener {
        void onStateChanged(boolean enabled);
    }
}
