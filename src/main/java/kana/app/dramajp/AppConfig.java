/*
 * Holds app-wide static state and persists small values in the private "dramajp" preferences: the
 * database-filled year list, a once-per-day canShowInter flag, and bookmarks stored as one
 * comma-joined id string.
 */
package kana.app.dramajp;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.text.format.DateFormat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;

public class AppConfig {
	public static ArrayList<YearData> yearList = new ArrayList<YearData>();
	public static boolean canShowInter = true;

	public static void init(Context context) {
		// The flag is true unless the stored date equals today's local yyyy-MM-dd, so it turns
		// true again after midnight; a missing date also gives true.
		canShowInter = !today().equals(getPrefs(context).getString("inter_date", ""));
	}

	public static void setDatePref(Context context) {
		getPrefs(context).edit().putString("inter_date", today()).commit();
		canShowInter = false;
	}

	public static ArrayList<String> getStringArrayPref(Context context) {
		String ids = getPrefs(context).getString("bookmarks", "");
		// Empty text splits to no ids, and copying makes the fixed-size list mutable.
		return new ArrayList<String>(Arrays.asList(TextUtils.split(ids, ",")));
	}

	public static void setStringArrayPref(Context context, ArrayList<String> values) {
		getPrefs(context).edit().putString("bookmarks", TextUtils.join(",", values)).commit();
	}

	private static SharedPreferences getPrefs(Context context) {
		return context.getSharedPreferences("dramajp", Context.MODE_PRIVATE);
	}

	private static String today() {
		return DateFormat.format("yyyy-MM-dd", new Date()).toString();
	}
}
