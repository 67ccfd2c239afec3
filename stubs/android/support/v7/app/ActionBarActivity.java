// Stand-in for appcompat-v7: the platform Activity.
package android.support.v7.app;

import android.app.Activity;

public class ActionBarActivity extends Activity {
	public ActionBar getSupportActionBar() {
		return new ActionBar(getActionBar());
	}
}
