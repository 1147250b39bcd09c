/*
 * The callback type SyncService calls when the system starts it again with a null intent.
 */
package app.listener;

public interface RestartNotifier {
    interface Listener {
        void onRestart();
    }
}
