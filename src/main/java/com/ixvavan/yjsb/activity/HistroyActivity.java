/*
 * Lists the books of one home section. It reads the section id from the "id" extra, fetches that
 * section's books through GetRecommendBookAsync behind a progress dialog, and fills the list when
 * the reply comes back on the main thread.
 */
package com.ixvavan.yjsb.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ListView;

import com.ixvavan.yjsb.R;
import com.ixvavan.yjsb.adapter.BooksAdapter;
import com.ixvavan.yjsb.async.GetRecommendBookAsync;
import com.ixvavan.yjsb.bean.BookBean;
import com.ixvavan.yjsb.interfaces.UpdateUi;

import java.util.List;

/**
 * 一栏的更多：the books of the section whose id comes under "id"
 */
public class HistroyActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		final ListView lvMain = findViewById(R.id.lv_main);
		// A missing extra gives 0, so the request becomes recommend?id=0.
		final int id = getIntent().getIntExtra("id", 0);
		new GetRecommendBookAsync(true, id, this, new UpdateUi() {
			@Override
			public void updateUI(Object ob) {
				// A failed fetch hands back null and leaves the list empty.
				if (ob != null) {
					// Type 1 adds no 换一批 row, so the null UpdateUi is never called.
					lvMain.setAdapter(new BooksAdapter(1, (List<BookBean>) ob, HistroyActivity.this, null, id));
				}
			}
		}).execute();
	}
}
