/*
 * Maps a post id to a new fragment built through BasePostFragment.newPost: 101 gives a
 * ThemeListFragment and 102 gives a ThemeBannerFragment.
 */
package app.listener;

public class PostFactory {

	private final static String TAG = PostFactory.class.getSimpleName();

	public static BasePostFragment create(final int postId) {

		BasePostFragment post = null;

		switch (postId) {
			case 101:
				post = BasePostFragment.newPost(ThemeListFragment.class, postId);
				break;

			case 102:

				post = BasePostFragment.newPost(ThemeBannerFragment.class, postId);
				break;

			default:
				// Any other id throws, so callers never receive null.
				throw new IllegalArgumentException("wrong postid:" + postId);
		}

		return post;
	}
}
