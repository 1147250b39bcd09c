/*
 * The Gson target for one page of a post: a data list of themes, each with a title, an icon URL
 * that PostAdapter loads, and newflag. getNewFlag returns 1 for a theme marked new, and cancelFlag
 * sets it back to 0.
 */
package app.theme.fragment;

import java.util.List;

/**
 * A page of a post's themes, as the server sends it.
 */
public class ThemeObj {

	public List<ThemeData> data;

	public static class ThemeData {
		/** The theme's store name. */
		public String n;
		public String title;
		public String icon;
		public int newflag;

		public int getNewFlag() {
			return newflag;
		}

		public void cancelFlag() {
			newflag = 0;
		}
	}
}
