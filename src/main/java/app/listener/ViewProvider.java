/*
 * Looks up views by id. BasePostFragment uses a FragmentViewFinder through this type.
 */
package app.listener;

import android.view.View;

public interface ViewProvider {
    View findViewById(int id);

    boolean hasView();
}
