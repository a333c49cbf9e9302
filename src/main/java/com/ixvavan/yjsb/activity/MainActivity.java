/*
 * Home screen. It GETs "home" once, which Gson parses as a list of RecommendBookBean sections, and
 * shows one row per section through RecommendBookAdapter once the reply arrives.
 */
package com.ixvavan.yjsb.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ListView;

import com.google.gson.reflect.TypeToken;
import com.ixvavan.yjsb.R;
import com.ixvavan.yjsb.adapter.RecommendBookAdapter;
import com.ixvavan.yjsb.async.BaseGetAsync;
import com.ixvavan.yjsb.bean.RecommendBookBean;
import com.ixvavan.yjsb.interfaces.UpdateUi;

import java.util.List;

/**
 * 首页：推荐的各栏
 */
public class MainActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		final ListView lvMain = findViewById(R.id.lv_main);
		// The anonymous TypeToken subclass keeps the generic element type at run time, so Gson
		// builds RecommendBookBean objects rather than plain maps.
		new BaseGetAsync(true, "home", new TypeToken<List<RecommendBookBean>>() {}.getType(), this, new UpdateUi() {
			@Override
			public void updateUI(Object ob) {
				// null means the request or parse failed, and the list then stays empty.
				if (ob != null) {
					lvMain.setAdapter(new RecommendBookAdapter((List<RecommendBookBean>) ob, MainActivity.this, null));
				}
			}
		}).execute();
	}
}
