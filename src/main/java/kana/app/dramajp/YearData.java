/*
 * One year's seasons; seasonIds and seasonNames are parallel, index by index.
 */
package kana.app.dramajp;

import java.util.ArrayList;

public class YearData {
	public int year;
	public ArrayList<Integer> seasonIds = new ArrayList<Integer>();
	public ArrayList<String> seasonNames = new ArrayList<String>();
}
