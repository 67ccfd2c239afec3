/*
 * Lists bookmarked dramas: reloadData refills the adapter with the database row for each stored
 * bookmark id, in stored order, and opens a new read-only helper each time it runs.
 */
package kana.app.dramajp;

import android.content.Context;

import java.util.ArrayList;

public class BookmarkListAdapter extends TVListAdapter {
	public BookmarkListAdapter(Context context) {
		super(context, new ArrayList<TVData>());
	}

	public void reloadData() {
		DataBaseHelper myDbHelper = new DataBaseHelper(getContext());
		myDbHelper.openDataBase();
		clear();
		for (String id : AppConfig.getStringArrayPref(getContext())) {
			add(myDbHelper.getDataById(Integer.parseInt(id)));
		}
	}
}
