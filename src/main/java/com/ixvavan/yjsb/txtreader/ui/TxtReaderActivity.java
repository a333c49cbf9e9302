package com.ixvavan.yjsb.txtreader.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.ixvavan.yjsb.R;
import com.ixvavan.yjsb.bean.ChapterInfo;

import java.util.List;

/**
 * Shows the chapter at "read_chapter" of "chapterInfoList" from "read_progress", the offset in
 * its text; the buttons move to the previous and next chapter.
 */
public class TxtReaderActivity extends Activity {

	private List<ChapterInfo> chapterInfoList;
	private int chapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_txt_reader);
		chapterInfoList = (List<ChapterInfo>) getIntent().getSerializableExtra("chapterInfoList");
		show(Integer.parseInt(getIntent().getStringExtra("read_chapter")),
				Integer.parseInt(getIntent().getStringExtra("read_progress")));
	}

	public void onPrevious(View view) {
		show(chapter - 1, 0);
	}

	public void onNext(View view) {
		show(chapter + 1, 0);
	}

	/** Past either end nothing changes. */
	private void show(int index, int progress) {
		if (index < 0 || index >= chapterInfoList.size()) {
			return;
		}
		chapter = index;
		String text = chapterInfoList.get(index).getText();
		((TextView) findViewById(R.id.tv_chapter_title)).setText(chapterInfoList.get(index).getTitle());
		((TextView) findViewById(R.id.tv_chapter_text)).setText(text.substring(Math.min(progress, text.length())));
	}
}
