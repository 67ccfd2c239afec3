/*
 * Drives the app through Robolectric from the main screen, clicking season buttons, list rows and
 * detail buttons, and follows each started intent into a newly built activity. Expected names and
 * ids come from the bundled drama.db, and AppConfig state and preferences carry across the steps
 * of one test.
 */
package kana.app.dramajp;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	/**
	 * JUnit makes a new test instance per method, so each test starts from its own set-up
	 * MainActivity.
	 */
	private MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

	private <T extends Activity> ActivityController<T> next(Activity from, Class<T> type) {
		Intent intent = shadowOf(from).getNextStartedActivity();
		// Checks the started intent's target, then builds that activity from the same intent so
		// its extras reach onCreate.
		assertEquals(type.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(type, intent).setup();
	}

	private View yearRow(int year, int index) {
		// year is a row index inside linearLayoutMain, not a calendar year; a row's child 0 is its
		// year label, and later children are season buttons.
		return ((ViewGroup) ((ViewGroup) main.findViewById(R.id.linearLayoutMain)).getChildAt(year)).getChildAt(index);
	}

	private CharSequence text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText();
	}

	private ListView list(Activity activity) {
		return (ListView) activity.findViewById(R.id.tvListView);
	}

	private DetailsViewActivity openRow(Activity from, int position) {
		list(from).performItemClick(null, position, list(from).getItemIdAtPosition(position));
		return next(from, DetailsViewActivity.class).get();
	}

	private DetailsViewActivity openDrama(int year, int season, int position) {
		// season + 1 skips the year label, so openDrama(1, 1, 1) taps the second season of the
		// second row and opens that list's second drama.
		yearRow(year, season + 1).performClick();
		return openRow(next(main, TVListActivity.class).get(), position);
	}

	@Test
	public void startShowsYearsNewestFirstWithTheirSeasons() {
		// The count is checked after a second setup, so starting again must not add duplicate
		// years to the static list.
		Robolectric.buildActivity(MainActivity.class).setup();
		assertEquals(2, AppConfig.yearList.size());
		assertEquals("2014", ((TextView) yearRow(0, 0)).getText());
		assertEquals("冬季", ((TextView) yearRow(0, 1)).getText());
	}

	@Test
	public void seasonListOpensDetailsHidingNoLinkAndUnknownDate() {
		DetailsViewActivity details = openDrama(1, 1, 1);
		assertEquals("派遣女醫X 2", text(details, R.id.detailsNameTC));
		assertEquals("ドクターX〜外科医・大門未知子〜", text(details, R.id.detailsNameJP));
		assertEquals(details.getString(R.string.week_4), text(details, R.id.detailsDayTxt));
		assertEquals(View.GONE, openDrama(1, 0, 1).findViewById(R.id.Website).getVisibility());
		DetailsViewActivity noDate = openDrama(0, 1, 1);
		assertEquals(noDate.getString(R.string.week_0), text(noDate, R.id.detailsDayTxt));
		assertEquals(View.GONE, noDate.findViewById(R.id.detailsStartDate).getVisibility());
	}

	@Test
	public void bookmarksAreListedAndRemoved() {
		openDrama(0, 1, 0).findViewById(R.id.buttonBookmark).performClick();
		openDrama(1, 0, 0).findViewById(R.id.buttonBookmark).performClick();
		main.findViewById(R.id.buttonMyBookmark).performClick();
		ActivityController<BookmarkListActivity> bookmarks = next(main, BookmarkListActivity.class);
		assertEquals(2, list(bookmarks.get()).getCount());
		// The list is paused while the details screen toggles the first bookmark off, and it is
		// read only after resume, so it must reload there; drama 1 is what remains.
		openRow(bookmarks.pause().get(), 0).findViewById(R.id.buttonBookmark).performClick();
		assertEquals(1, list(bookmarks.resume().get()).getCount());
		assertEquals(1, list(bookmarks.get()).getItemIdAtPosition(0));
	}

	@Test
	public void websiteOpensTheLinkAndEndsTheDaysInterstitial() {
		assertTrue(AppConfig.canShowInter);
		DetailsViewActivity details = openDrama(1, 0, 0);
		details.findViewById(R.id.Website).performClick();
		WebsiteActivity website = next(details, WebsiteActivity.class).get();
		assertEquals("半澤直樹", website.getTitle());
		WebView webView = (WebView) shadowOf(website).getContentView();
		assertEquals("http://www.tbs.co.jp/hanzawa_naoki/", shadowOf(webView).getLastLoadedUrl());
		// A newly set-up main screen must still see canShowInter false after the website visit.
		Robolectric.buildActivity(MainActivity.class).setup();
		assertFalse(AppConfig.canShowInter);
	}

	private ListView search(SearchActivity search, String text) {
		// Children 0 and 1 of the list's parent are the field and the button that SearchActivity
		// inserts.
		ViewGroup layout = (ViewGroup) list(search).getParent();
		((TextView) layout.getChildAt(0)).setText(text);
		layout.getChildAt(1).performClick();
		return list(search);
	}

	@Test
	public void searchFindsPartOfEitherNameAndNothingForEmptyText() {
		shadowOf(main).clickMenuItem(R.id.action_search);
		SearchActivity search = next(main, SearchActivity.class).get();
		// Each press replaces the adapter, so every check reads only that search's results, by
		// database id.
		assertEquals(1, search(search, "半澤").getItemIdAtPosition(0));
		assertEquals(5, search(search, "ショコラ").getItemIdAtPosition(0));
		assertEquals(0, search(search, "").getCount());
	}

	@Test
	public void bannerOpensItsPage() {
		main.findViewById(R.id.bannerImageView).performClick();
		Intent intent = shadowOf(main).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals("http://banner.example/", intent.getDataString());
	}
}
