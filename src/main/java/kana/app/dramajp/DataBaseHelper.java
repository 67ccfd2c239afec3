/*
 * Gives read-only access to the bundled drama.db: openDataBase copies the asset into the app's
 * database folder when it is missing and opens it, and initSeasons and the queries need that
 * handle. initSeasons groups seasons into AppConfig.yearList, and the query methods map drama rows
 * to TVData lists ordered by id.
 */
package kana.app.dramajp;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;

public class DataBaseHelper {
	private Context myContext;
	private SQLiteDatabase myDataBase;

	public DataBaseHelper(Context context) {
		myContext = context;
	}

	public void openDataBase() throws SQLException {
		File dbFile = myContext.getDatabasePath("drama.db");
		// The copy happens only when no file exists, so an existing file is kept even if the asset
		// changes.
		if (!dbFile.exists()) {
			try {
				dbFile.getParentFile().mkdirs();
				Files.copy(myContext.getAssets().open("drama.db"), dbFile.toPath());
			} catch (IOException e) {
				throw new SQLException(e.getMessage());
			}
		}
		myDataBase = SQLiteDatabase.openDatabase(dbFile.getPath(), null, SQLiteDatabase.OPEN_READONLY);
	}

	public void initSeasons() {
		AppConfig.yearList.clear();
		// Rows are grouped by consecutive year, so sorting by year makes each year one YearData;
		// columns 0, 1 and 2 are id, year and name. For example, (3,2014,A), (4,2014,B),
		// (1,2013,C) give 2014 with A and B, then 2013 with C.
		Cursor cursor = myDataBase.rawQuery("SELECT * FROM season ORDER BY year DESC, id", null);
		YearData yearData = null;
		while (cursor.moveToNext()) {
			if (yearData == null || yearData.year != cursor.getInt(1)) {
				yearData = new YearData();
				yearData.year = cursor.getInt(1);
				AppConfig.yearList.add(yearData);
			}
			yearData.seasonIds.add(cursor.getInt(0));
			yearData.seasonNames.add(cursor.getString(2));
		}
		cursor.close();
	}

	public TVData getDataById(int id) {
		// get(0) throws IndexOutOfBoundsException when no row has this id.
		return getDataList("id = " + id).get(0);
	}

	public ArrayList<TVData> getDataBySeason(int seasonId) {
		return getDataList("season_id = " + seasonId);
	}

	public ArrayList<TVData> searchByName(String text) {
		String pattern = "%" + text + "%";
		// The pattern is bound, not spliced in, and matches the text anywhere in either name; a
		// typed % or _ still acts as a wildcard.
		return getDataList("name_tc LIKE ? OR name_jp LIKE ?", pattern, pattern);
	}

	private ArrayList<TVData> getDataList(String selection, String... args) {
		ArrayList<TVData> dataList = new ArrayList<TVData>();
		Cursor cursor = myDataBase.query("drama", null, selection, args, null, null, "id");
		while (cursor.moveToNext()) {
			TVData data = new TVData();
			data.id = cursor.getInt(0);
			data.nameTC = cursor.getString(2);
			data.nameJP = cursor.getString(3);
			data.day = cursor.getInt(4);
			data.startDate = cursor.getString(5);
			data.link = cursor.getString(6);
			data.description = cursor.getString(7);
			dataList.add(data);
		}
		cursor.close();
		return dataList;
	}
}
