/*
 * Reuses TVListActivity's list screen for searching by name: it adds a text field and a button
 * above the list, and each press swaps in a new adapter holding the matches.
 */
package kana.app.dramajp;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import java.util.ArrayList;

public class SearchActivity extends TVListActivity implements View.OnClickListener {
	private EditText searchText;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitle(R.string.action_search);

		LinearLayout layout = (LinearLayout) listView.getParent();
		searchText = new EditText(this);
		layout.addView(searchText, 0);
		Button searchBtn = new Button(this);
		searchBtn.setText(R.string.action_search);
		searchBtn.setOnClickListener(this);
		layout.addView(searchBtn, 1);
	}

	@Override
	public void onClick(View v) {
		String text = searchText.getText().toString();
		// Empty text gives an empty list instead of a query whose %% pattern would match every
		// drama.
		listView.setAdapter(new TVListAdapter(this, text.length() > 0 ? myDbHelper.searchByName(text) : new ArrayList<TVData>()));
	}
}
