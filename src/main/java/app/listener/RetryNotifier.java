/*
 * The callback type SyncService calls on a "retry" start, passing the stored sync frequency in
 * minutes as delay.
 */
package app.listener;

public interface RetryNotifier {
    interface Listener {
        void onRetry(int delay);
    }
}
