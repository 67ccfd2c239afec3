/*
 * Shows one drama record, chosen by the "dataId" int extra, and lets the user toggle it as a
 * bookmark and open its website. onCreate reads the id and sets the bookmark icon from the id list
 * kept by AppConfig. Only for an id above zero does it open the database through DataBaseHelper,
 * load the record into the data field and fill the name, weekday, start date, large asset image
 * and description views. Each bookmark tap rewrites the whole stored id list. The website button
 * is wired only for a non-empty link; it shows an interstitial, if one has loaded, before starting
 * WebsiteActivity.
 */
package kana.app.dramajp;

import android.app.Activity;
import android.content.Intent;
import android.content.res.AssetManager;
import android.database.SQLException;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.ActionBarActivity;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

public class DetailsViewActivity extends ActionBarActivity implements View.OnClickListener {
	private static final String TAG = "DetailsViewActivity";
	private InterstitialAd interstitial;
	/**
	 * Tracks whether idStr is in the stored bookmark list; set in onCreate and flipped on each
	 * bookmark tap.
	 */
	private Boolean isBookmarked = false;
	private ImageButton btnBookmark;
	private String idStr;
	private Activity mActivity;
	/**
	 * Assigned only when the id is above zero; onClick reads it, and onClick is attached only
	 * inside that branch.
	 */
	private TVData data;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Log.d(TAG, "onCreate");
		
		setContentView(R.layout.detailsview);

		ActionBar actionBar = getSupportActionBar();
		actionBar.setDisplayHomeAsUpEnabled(true);
		
		AdView adView = (AdView)this.findViewById(R.id.adView);
		if (adView != null) {
			AdRequest adRequest = new AdRequest.Builder().build();
			adView.loadAd(adRequest);
		}
		
		// Requested up front so it may have finished loading by the time the website button is
		// pressed; displayInterstitial skips it otherwise.
		if (AppConfig.canShowInter) loadInterstitial();
		
		mActivity = this;
		Intent intent = getIntent();
		// A missing extra gives 0, which skips the whole database section below and leaves those
		// views as laid out.
		final int id = intent.getIntExtra("dataId", 0);
		Log.d("DetailsViewActivity-id", id + "");
		
		String title = intent.getStringExtra("title");
		setTitle(title);
		
		btnBookmark = (ImageButton) findViewById(R.id.buttonBookmark);
		// Bookmarks are stored as strings, so the id is kept in decimal text form for lookups,
		// e.g. id 42 becomes "42".
		idStr = String.valueOf(id);
		
		ArrayList<String> idList = AppConfig.getStringArrayPref(mActivity);
		
		if (idList.indexOf(idStr) >= 0) {
			btnBookmark.setImageResource(R.drawable.bookmark_on);
			isBookmarked = true;
		} else {
			btnBookmark.setImageResource(R.drawable.bookmark_off);
			isBookmarked = false;
		}
		
		btnBookmark.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				isBookmarked = !isBookmarked;
				
				// The list is read again at tap time rather than reusing the copy from onCreate,
				// so the write below starts from what is stored now.
				ArrayList<String> idList = AppConfig.getStringArrayPref(mActivity);
				if (isBookmarked) {
					idList.add(idStr);
					btnBookmark.setImageResource(R.drawable.bookmark_on);
				} else {
					// remove(Object) drops only the first matching entry.
					idList.remove(idStr);
					btnBookmark.setImageResource(R.drawable.bookmark_off);
				}
				
				// The whole list is written back after every toggle.
				AppConfig.setStringArrayPref(mActivity, idList);
			}
		});
		
		if (id > 0) {
			DataBaseHelper myDbHelper = new DataBaseHelper(this);
			
			try {
				myDbHelper.openDataBase();
			} catch (SQLException sqle) {
				// Rethrown, so a database that fails to open ends onCreate with this exception.
				throw sqle;
			}
			
			data = myDbHelper.getDataById(id);

			TextView nameTCView = (TextView) findViewById(R.id.detailsNameTC);
			nameTCView.setText(data.getNameTC());

			TextView nameJPView = (TextView) findViewById(R.id.detailsNameJP);
			if (data.getNameJP() != null) {
				nameJPView.setText(data.getNameJP());
			} else {
				nameJPView.setText("");
			}
			
			TextView dayView = (TextView) findViewById(R.id.detailsDayTxt);
			
			Button websiteBtn = (Button) findViewById(R.id.Website);
			
			// The button stays only for a non-null link whose text is non-empty; otherwise it is
			// hidden and never wired.
			if (data.getLink() != null) {
				if (!"".equals(data.getLink().toString())) {
					websiteBtn.setOnClickListener(this);
				} else {
					websiteBtn.setVisibility(View.GONE);
				}
			} else {
				websiteBtn.setVisibility(View.GONE);
			}
			
			String weekDay = "";
			// Day codes 0 to 7 map to week_0 through week_7; any other value leaves the text
			// empty.
			switch (data.getDay()) {
			case 0:	weekDay = getResources().getString(R.string.week_0);
					break;
			case 1: weekDay = getResources().getString(R.string.week_1);
					break;
			case 2: weekDay = getResources().getString(R.string.week_2);
					break;
			case 3: weekDay = getResources().getString(R.string.week_3);
					break;
			case 4: weekDay = getResources().getString(R.string.week_4);
					break;
			case 5: weekDay = getResources().getString(R.string.week_5);
					break;
			case 6: weekDay = getResources().getString(R.string.week_6);
					break;
			case 7: weekDay = getResources().getString(R.string.week_7);
					break;
			}
			
			dayView.setText(weekDay);
			
			TextView startDateView = (TextView) findViewById(R.id.detailsStartDate);
			// "0000-00-00" is taken to mean no start date and the view is hidden; any other value
			// is shown after the start_date label.
			if (data.getStartDate().compareTo("0000-00-00") == 0) {
				startDateView.setText(getResources().getString(R.string.week_0));
				startDateView.setVisibility(View.GONE);
			} else {
				startDateView.setText(getResources().getString(R.string.start_date) + data.getStartDate());
			}

			try {
				ImageView imageView = (ImageView) findViewById(R.id.detailsImageView);
				AssetManager assetManager = getAssets();
				InputStream istr;
				Bitmap bmp;

				// Large images are assets named by the id, e.g. id 42 reads images/large/42.jpg; a
				// missing file is logged and the image view keeps its layout content.
				istr = assetManager.open("images/large/" + id + ".jpg");
				bmp = BitmapFactory.decodeStream(istr);

				imageView.setImageBitmap(bmp);
			} catch (IOException e) {
				Log.i("DetailsViewActivity-image", "error");
				e.printStackTrace();
			}
			
			TextView descTxtView = (TextView) findViewById(R.id.descText);
			String descTxt = data.getDescription();
			descTxtView.setText(descTxt);
		}
		
	}
	
	public void loadInterstitial() {
		Log.d(TAG, "loadInterstitial");
		interstitial = new InterstitialAd(this);
		interstitial.setAdUnitId(getResources().getString(R.string.admob_inter_id));

		AdRequest adRequest = new AdRequest.Builder().build();
		interstitial.loadAd(adRequest);
		// The listener does nothing on load; readiness is checked later through isLoaded.
		interstitial.setAdListener(new AdListener() {
			public void onAdLoaded() {
			}
		});
	}
	
	public void displayInterstitial() {
		Log.d(TAG, "displayInterstitial");
		// Shows the ad only once it has finished loading, and calls AppConfig.setDatePref only
		// when it is actually shown.
		if (interstitial != null && interstitial.isLoaded()) {
			interstitial.show();
			AppConfig.setDatePref(this);
		}
	}

	@Override
	public void onClick(View v) {
		// The website screen starts right after this whether or not an ad appeared.
		displayInterstitial();
		
		String url = data.getLink().toString();
		Intent i = new Intent().setClass(this, WebsiteActivity.class);
		i.putExtra("website", url);
		i.putExtra("nameTC", data.getNameTC());
		startActivity(i);
	}
	
	

	@Override
	public void onDestroy() {
		super.onDestroy();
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
}
