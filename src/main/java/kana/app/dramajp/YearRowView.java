/*
 * Draws one year as a label followed by one button per season, in YearData order; a click passes
 * that button's season id to the listener, which must be set first.
 */
package kana.app.dramajp;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public class YearRowView extends LinearLayout implements View.OnClickListener {
	private OnSelectSeasonEventListener listener;

	public YearRowView(Context context, YearData yearData) {
		super(context);
		TextView yearView = new TextView(context);
		yearView.setText(String.valueOf(yearData.year));
		addView(yearView);
		for (int i = 0; i < yearData.seasonIds.size(); i++) {
			Button button = new Button(context);
			button.setText(yearData.seasonNames.get(i));
			// Storing the season id as the view id lets onClick read it back directly.
			button.setId(yearData.seasonIds.get(i));
			button.setOnClickListener(this);
			addView(button);
		}
	}

	public void setSelectSeasonEventListener(OnSelectSeasonEventListener listener) {
		this.listener = listener;
	}

	@Override
	public void onClick(View v) {
		listener.onEvent(v.getId());
	}
}
