/*
 * Shows the saved bookmarks in a list whose rows come from BookmarkListAdapter, and opens
 * DetailsViewActivity for a tapped row. The adapter is built once in onCreate and asked to reload
 * in onResume, so bookmarks changed on the details screen show up on return. The tapped row's id,
 * cast to int, is sent as the "dataId" extra together with this screen's title.
 */
package kana.app.dramajp;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class BookmarkListActivity extends ActionBarActivity implements AdapterView.OnItemClickListener {
	private static final String TAG = "BookmarkListActivity";

	private ListView listView;
	private BookmarkListAdapter adapter;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.tv_list);

		// The up arrow is handled in onOptionsItemSelected by finishing this activity.
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		
		AdView adView = (AdView)this.findViewById(R.id.adView);
		// The layout may lack an ad view, so an ad is requested only when one is found.
		if (adView != null) {
			AdRequest adRequest = new AdRequest.Builder().build();
			adView.loadAd(adRequest);
		}
		
		listView = (ListView)findViewById(R.id.tvListView);
		listView.setOnItemClickListener(this);
		
		setTitle(getResources().getString(R.string.my_bookmark));
		
		adapter = new BookmarkListAdapter(this);
        listView.setAdapter(adapter);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Handle presses on the action bar items
		switch (item.getItemId()) {
		case android.R.id.home:
			finish();
			return true;
		default:
			return super.onOptionsItemSelected(item);
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
		Log.i("TVListActivity", "onListItemClick() - item click: " + position + "," + id);
		Intent i = new Intent().setClass(this, DetailsViewActivity.class);
		i.putExtra("dataId", (int) id);
		i.putExtra("title", getTitle());
		startActivity(i);
	}

	@Override
	protected void onResume() {
		super.onResume();
		
		// onResume also runs straight after onCreate, so both the first display and every return
		// from the details screen go through reloadData.
		adapter.reloadData();
	}
}
