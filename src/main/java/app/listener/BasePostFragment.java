/*
 * Loads one page of a post's themes from the server with Volley, parses it with Gson and shows it
 * in a grid. The subclass chooses the adapter: after a load, onLoadFinished calls initAdapter,
 * then applies that adapter's column count and attaches it to the grid. Pulling to refresh runs
 * load again for the same page.
 */
package app.listener;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import app.theme.R;
import app.theme.fragment.ThemeObj;

import com.android.volley.toolbox.StringRequest;
import com.google.gson.Gson;

import java.util.List;

/**
 * A post of the theme store: its themes, loaded from the server, in a grid that pulls to refresh.
 */
public abstract class BasePostFragment extends Fragment implements PostAdapter.ItemListener {

	Activity activity;

	SwipeRefreshLayout refreshLayout;

	List<ThemeObj.ThemeData> themes;

	int page;

	ThemeAdapter adapter;

	PostAdapter.ItemListener listener = this;

	private GridView grid;

	/**
	 * Builds the fragment by reflection through its no-argument constructor and puts postId in the
	 * arguments, which the framework restores when it recreates the fragment. A type without an
	 * accessible no-argument constructor throws IllegalArgumentException.
	 */
	static BasePostFragment newPost(Class<? extends BasePostFragment> type, int postId) {
		try {
			BasePostFragment post = type.newInstance();
			Bundle args = new Bundle();
			args.putInt("postId", postId);
			post.setArguments(args);
			return post;
		} catch (ReflectiveOperationException e) {
			throw new IllegalArgumentException(e);
		}
	}

	int getPostId() {
		// Depends on arguments having been set, as newPost does. Without them getArguments is
		// null.
		return getArguments().getInt("postId");
	}

	protected abstract void initAdapter();

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		this.activity = activity;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_post, container, false);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		ViewProvider views = new FragmentViewFinder(this);
		refreshLayout = (SwipeRefreshLayout) views.findViewById(R.id.refresh);
		grid = (GridView) views.findViewById(R.id.grid);
		// A refresh runs load with the current page. This class only reads page, so it stays 0
		// unless a subclass changes it.
		refreshLayout.setOnRefreshListener(this::load);
		load();
	}

	void load() {
		// The post id and page are appended to the posts_url string, so post 101 asks for
		// posts_url + "101?page=0".
		String url = getString(R.string.posts_url) + getPostId() + "?page=" + page;
		// On failure only the spinner stops, and themes keeps the list from the previous load.
		AppHelper.getRequestQueue().add(new StringRequest(url, response -> {
			// Gson fills themes from the response's data array. The UI update is posted to
			// refreshLayout's message queue, so it runs after this callback returns.
			themes = new Gson().fromJson(response, ThemeObj.class).data;
			refreshLayout.post(new RefreshToastTask(this));
		}, error -> refreshLayout.setRefreshing(false)));
	}

	/**
	 * Runs once themes is set. If initAdapter leaves adapter null, the grid keeps what it already
	 * shows.
	 */
	void onLoadFinished() {
		initAdapter();
		if (adapter != null) {
			grid.setNumColumns(adapter.columns);
			grid.setAdapter(adapter);
		}
	}
}
