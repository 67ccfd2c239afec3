/*
 * Home screen: locks portrait, runs AppConfig.init, opens the database and calls initSeasons, then
 * adds one YearRowView per entry in AppConfig.yearList to the main layout. Picking a season in a
 * row opens TVListActivity with that "season_id". The bookmark button opens BookmarkListActivity,
 * the search action opens SearchActivity, and tapping the banner image hands a web address to
 * whatever app handles ACTION_VIEW. The row loop runs after init and initSeasons, so it sees
 * whatever those calls left in AppConfig.yearList.
 */
package kana.app.dramajp;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.database.SQLException;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class MainActivity extends ActionBarActivity implements View.OnClickListener {
	private static final String TAG = "MainActivity";
	
	LinearLayout linearLayout;
	ImageView banner;
	Button btnMyBookmark;
	
	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		setContentView(R.layout.main);
		
		// Runs before any other use of AppConfig in this method.
		AppConfig.init(this);

		banner = (ImageView) findViewById(R.id.bannerImageView);
		banner.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				String url = "http://banner.example/";
				Intent i = new Intent(Intent.ACTION_VIEW);
				i.setData(Uri.parse(url));
				startActivity(i);
			}
		});
		
		
		btnMyBookmark = (Button) findViewById(R.id.buttonMyBookmark);
		btnMyBookmark.setOnClickListener(this);
		
		DataBaseHelper myDbHelper = new DataBaseHelper(this);

		try {
			myDbHelper.openDataBase();
		} catch (SQLException sqle) {
			// Rethrown, so a database that fails to open ends onCreate before initSeasons or any
			// row is built.
			throw sqle;
		}
		
		myDbHelper.initSeasons();
		
		linearLayout = (LinearLayout) findViewById(R.id.linearLayoutMain);
		
		// Rows are added in yearList order, below whatever the layout already holds.
		for (int i = 0; i < AppConfig.yearList.size(); i++) {
			YearData yearData = AppConfig.yearList.get(i);
			final YearRowView yearRowView = new YearRowView(this, yearData);
			// Each row reports the chosen season id through this listener, which forwards it to
			// showListActivity.
			yearRowView.setSelectSeasonEventListener(new OnSelectSeasonEventListener() {
				@Override
				public void onEvent(int seasonId) {
					showListActivity(seasonId);
				}
			});
			linearLayout.addView(yearRowView);
		}
		
		AdView adView = (AdView)this.findViewById(R.id.adView);
		// The layout may lack an ad view, so an ad is requested only when one is found.
		if (adView != null) {
			AdRequest adRequest = new AdRequest.Builder().build();
			adView.loadAd(adRequest);
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Handle presses on the action bar items
		if (item.getItemId() == R.id.action_search) {
			openSearch();
			return true;
		} else {
			return super.onOptionsItemSelected(item);
		}
	}
	
	private void showListActivity(int seasonId) {
		Intent i = new Intent().setClass(this, TVListActivity.class);
		i.putExtra("season_id", seasonId);
		startActivity(i);
	}

	/**
	 * Only btnMyBookmark registers this activity as its click listener, so every click arriving
	 * here opens the bookmark list.
	 */
	@Override
	public void onClick(View v) {
		Intent i = new Intent().setClass(this, BookmarkListActivity.class);
		startActivity(i);
	}
	
	private void openSearch() {
		Log.d(TAG, "openSearch");
		
		Intent i = new Intent().setClass(this, SearchActivity.class);
		startActivity(i);
	}
	
}
