/*
 * Lists the dramas of the season in the "season_id" extra, or season 0 when the extra is absent,
 * and opens DetailsViewActivity for a tapped row. Subclasses reuse the protected list and the open
 * helper.
 */
package kana.app.dramajp;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

public class TVListActivity extends ActionBarActivity implements AdapterView.OnItemClickListener {
	protected DataBaseHelper myDbHelper;
	protected ListView listView;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.tv_list);

		listView = (ListView)findViewById(R.id.tvListView);
		listView.setOnItemClickListener(this);

		myDbHelper = new DataBaseHelper(this);
		myDbHelper.openDataBase();
		listView.setAdapter(new TVListAdapter(this, myDbHelper.getDataBySeason(getIntent().getIntExtra("season_id", 0))));
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
		Intent i = new Intent().setClass(this, DetailsViewActivity.class);
		// The id is TVListAdapter's item id, which is the drama's database id rather than the row
		// position.
		i.putExtra("dataId", (int) id);
		i.putExtra("title", getTitle());
		startActivity(i);
	}
}
