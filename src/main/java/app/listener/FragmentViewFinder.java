package app.listener;

import android.support.v4.app.Fragment;
import android.view.View;

/**
 * ViewProvider backed by a fragment's k view.
 */
public class FragmentViewFinder implements ViewProvider {
  final android.support.v4.app.Fragment fragment;

  public FragmentViewFinder(Fragment fragment) {
    this.fragment = fragment;
  }

  @Override public View findViewById(int id)
  {
    // Throws IllegalStateException rather than returning null when k is null.
    if (fragment.k == null)
    {
      throw new IllegalStateException("Fragment does not have a view");
    }
    return fragment.k.findViewById(id);
  }

  @Override public boolean hasView()
  {
    // The same null check findViewById guards with.
    return fragment.k != null;
  }
}
