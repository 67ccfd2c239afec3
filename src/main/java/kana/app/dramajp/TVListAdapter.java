/*
 * Shows TVData items in simple_list_item_1 rows and reports each drama's database id as its item
 * id.
 */
package kana.app.dramajp;

import android.content.Context;
import android.widget.ArrayAdapter;

import java.util.ArrayList;

public class TVListAdapter extends ArrayAdapter<TVData> {
	public TVListAdapter(Context context, ArrayList<TVData> dataList) {
		super(context, android.R.layout.simple_list_item_1, dataList);
	}

	@Override
	public long getItemId(int position) {
		return getItem(position).getId();
	}
}
