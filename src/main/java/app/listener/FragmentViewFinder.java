package app.listener;

import android.support.v4.app.Fragment;
import android.view.View;

/**
 * ViewProvider backed by a fragment's view.
 */
public class FragmentViewFinder implements ViewProvider {
  final Fragment fragment;

  public FragmentViewFinder(Fragment fragment) {
    this.fragment = fragment;
  }

  @Override public View findViewById(int id)
  {
    // Throws IllegalStateException rather than returning null when the view is null.
    if (fragment.getView() == null)
    {
      throw new IllegalStateException("Fragment does not have a view");
    }
    return fragment.getView().findViewById(id);
  }

  @Override public boolean hasView()
  {
    // The same null check findViewById guards with.
    return fragment.getView() != null;
  }
}
