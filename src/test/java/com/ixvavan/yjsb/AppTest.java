/*
 * End-to-end Robolectric tests of the home page. Before each test a StubServer is started on a
 * free port, BaseGetAsync.server is pointed at it, and MainActivity is built and awaited until its
 * sections appear. Requests run on background threads, so await alternates sleeping with draining
 * the main looper. rows() flattens a list's visible rows into one string, and each test compares
 * that string with what the stub's data should give.
 */
package com.ixvavan.yjsb;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.ixvavan.yjsb.activity.*;
import com.ixvavan.yjsb.async.BaseGetAsync;
import com.ixvavan.yjsb.txtreader.ui.TxtReaderActivity;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.*;
import java.util.function.BooleanSupplier;

import server.StubServer;

/** The home page and the screens it opens, on the stub server. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h800dp")
public class AppTest {

	private StubServer stub;
	private MainActivity main;

	@Before
	public void startMain() throws Exception {
		// Port 0 lets the system pick a free port, which url() reads back.
		stub = new StubServer(0);
		// Set before MainActivity is built, since its request reads server when it runs.
		BaseGetAsync.server = stub.url();
		main = Robolectric.buildActivity(MainActivity.class).setup().get();
		await(() -> sections().getChildCount() > 0);
	}

	@After
	public void stopStub() {
		stub.stop();
	}

	/** Runs the main looper until done holds, as the app's requests come back. */
	static void await(BooleanSupplier done) throws InterruptedException {
		// At most 500 rounds of 10 ms, about five seconds, before the assertion fails.
		for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertTrue(done.getAsBoolean());
	}

	static String text(View view, int id) {
		return ((TextView) view.findViewById(id)).getText().toString();
	}

	private ListView sections() {
		return main.findViewById(R.id.lv_main);
	}

	private ListView books(int section) {
		return sections().getChildAt(section).findViewById(R.id.lv_books);
	}

	private static String rows(ListView list) {
		String rows = "";
		for (int i = 0; i < list.getChildCount(); i++) {
			View row = list.getChildAt(i);
			// A bare TextView row is the 换一批 row and adds its text with no comma; a book row adds
			// its name and a comma.
			rows += row instanceof TextView ? ((TextView) row).getText() : text(row, R.id.tv_name_book) + ",";
		}
		return rows;
	}

	@Test
	public void homeShowsEachSectionWithAllItsBooks() {
		assertEquals("古典诗文", text(sections().getChildAt(0), R.id.tv_title_reconmmend_books));
		assertEquals("有声小说", text(sections().getChildAt(1), R.id.tv_title_reconmmend_books));
		assertEquals("山居笔记,江行日记,田园杂咏,换一批", rows(books(0)));
		assertEquals("林泉", text(books(0).getChildAt(0), R.id.tv_author_book));
	}

	@Test
	public void freshBatchRefillsTheSectionAndAFailedOneKeepsIt() throws Exception {
		books(0).getChildAt(3).performClick();
		// The click is expected to fetch the next batch of section 0 and refill the row in place.
		await(() -> rows(books(0)).equals("边塞行,山居笔记,江行日记,换一批"));
		BaseGetAsync.server = "http://127.0.0.1:1/";
		books(0).getChildAt(3).performClick();
		// The dialog closing shows that onPostExecute has run.
		await(() -> !ShadowDialog.getLatestDialog().isShowing());
		// A null result must leave the earlier batch on show.
		assertEquals("边塞行,山居笔记,江行日记,换一批", rows(books(0)));
	}

	@Test
	public void moreListsTheSectionsBooks() throws Exception {
		sections().getChildAt(1).findViewById(R.id.tv_more_reconmmend_books).performClick();
		// The "more" click is expected to start HistroyActivity; its intent is replayed to build
		// that activity.
		Intent intent = shadowOf(main).getNextStartedActivity();
		ListView list = Robolectric.buildActivity(HistroyActivity.class, intent).setup().get().findViewById(R.id.lv_main);
		// Each name ends in a comma, because type 1 adds no 换一批 row.
		await(() -> rows(list).equals("灯下故事,小城往事,海边来信,"));
	}

	@Test
	public void bookClickOpensThatBookInTheReader() throws Exception {
		// Clicks the second book of section 0 through the ListView's item-click path.
		books(0).performItemClick(books(0).getChildAt(1), 1, 1);
		// The start is awaited rather than checked at once, since it may follow a fetch.
		await(() -> shadowOf(main).peekNextStartedActivity() != null);
		Intent intent = shadowOf(main).getNextStartedActivity();
		assertEquals("102", intent.getStringExtra("book_id"));
		View page = Robolectric.buildActivity(TxtReaderActivity.class, intent).setup().get().getWindow().getDecorView();
		// Prev then next expect the reader to step back to 登船 and forward again to the chapter
		// after it.
		page.findViewById(R.id.btn_prev).performClick();
		assertEquals("登船", text(page, R.id.tv_chapter_title));
		page.findViewById(R.id.btn_next).performClick();
		// Title and text are joined, and the text is read from offset 0 because onNext shows a
		// chapter from 0.
		assertEquals("夜泊远处传来钟声。", text(page, R.id.tv_chapter_title) + text(page, R.id.tv_chapter_text));
	}
}
