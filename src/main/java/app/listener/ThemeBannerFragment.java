package app.listener;

/**
 * Post 102: another theme list.
 */
public class ThemeBannerFragment extends ThemeListFragment {
}
