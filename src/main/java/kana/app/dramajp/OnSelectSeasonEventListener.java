/*
 * Receives the season id of a clicked YearRowView button.
 */
package kana.app.dramajp;

public interface OnSelectSeasonEventListener {
	void onEvent(int seasonId);
}
