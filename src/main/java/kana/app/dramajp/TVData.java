/*
 * Holds one drama row, filled field by field by DataBaseHelper; toString supplies the two-line
 * text ArrayAdapter shows in each list row.
 */
package kana.app.dramajp;

public class TVData {
	int id;
	int day;
	String nameTC, nameJP, startDate, link, description;

	public int getId() {
		return id;
	}

	public String getNameTC() {
		return nameTC;
	}

	public String getNameJP() {
		return nameJP;
	}

	public int getDay() {
		return day;
	}

	public String getStartDate() {
		return startDate;
	}

	public String getLink() {
		return link;
	}

	public String getDescription() {
		return description;
	}

	@Override
	public String toString() {
		return nameTC + "\n" + nameJP;
	}
}
