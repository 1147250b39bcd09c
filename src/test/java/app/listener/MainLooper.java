/*
 * Alternates main-looper idling with 10 ms sleeps for up to 500 rounds, stopping once the
 * condition holds. It then idles once more, so work posted after the last check also runs.
 */
package app.listener;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.function.BooleanSupplier;

/** Runs the main looper until a condition holds (Volley answers on its own threads), for 5 s at most. */
public class MainLooper {

    public static void idleUntil(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
