/*
 * Robolectric tests that inflate row layouts, bind beans parsed by Gson from small JSON literals,
 * and check the text, sizes and callbacks. open records the object it is handed and delete records
 * "delete " plus its argument, both into got, so each test asserts on got. A 600 ms pause before
 * each test, and once inside a test, clears the shared double-click timer in Utils.
 */
package com.ixvavan.yjsb;

import static com.ixvavan.yjsb.AppTest.text;
import static org.junit.Assert.*;

import android.content.Context;
import android.view.*;
import android.widget.ListView;

import com.google.gson.Gson;
import com.ixvavan.yjsb.adapter.PurchasedEbookGridViewAdapter;
import com.ixvavan.yjsb.adapter.holder.*;
import com.ixvavan.yjsb.bean.*;
import com.ixvavan.yjsb.interfaces.UpdateUi;
import com.ixvavan.yjsb.publics.downbook.bean.BookInfo;
import com.ixvavan.yjsb.publics.util.Utils;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;

import java.util.*;

/** The grid and the row holders, made as a list screen makes them. */
@RunWith(RobolectricTestRunner.class)
public class RowsTest {

	private final Context context = RuntimeEnvironment.getApplication();
	private final Gson gson = new Gson();
	private final List<Object> got = new ArrayList<>();
	/**
	 * Records exactly what a row passes to its open callback.
	 */
	private final UpdateUi open = got::add;
	private final UpdateUi delete = ob -> got.add("delete " + ob);

	/** Waits out Utils.isNotFastDoubleClick's guard against a quick repeat. */
	@Before
	public void pause() throws InterruptedException {
		// 600 ms is more than the 500 ms CLICK_INTERVAL, so the first click of a test counts even
		// right after the previous test's click.
		Thread.sleep(600);
	}

	private View row(int layout) {
		return LayoutInflater.from(context).inflate(layout, null);
	}

	private static void layOut(View view) {
		// EXACTLY | 480 packs mode and size into one spec, giving a width of exactly 480 px; 0 is
		// an UNSPECIFIED height.
		view.measure(View.MeasureSpec.EXACTLY | 480, 0);
		view.layout(0, 0, 480, 800);
	}

	@Test
	public void purchasedEbooksLieThreeToARow() {
		PurchasedEbookGridViewAdapter adapter = new PurchasedEbookGridViewAdapter(context, open);
		// With no list set, the adapter is expected to report no rows.
		assertEquals(0, adapter.getCount());
		// Four ebooks: the third has the name 丙 and 35 percent read, and the others are empty
		// objects.
		List<PurchasedEbookInfo> ebooks = Arrays.asList(gson.fromJson("[{},{},{name:'丙',read_percent:35},{}]", PurchasedEbookInfo[].class));
		ListView list = new ListView(context);
		adapter.setListView(list);
		adapter.setList(ebooks);
		list.setAdapter(adapter);
		layOut(list);
		// Four items at three to a row need two rows.
		assertEquals(2, list.getChildCount());
		View third = ((ViewGroup) list.getChildAt(0)).getChildAt(2);
		// The expected cover width is a third of 480 px less two 15 dp margins. At density 1 that
		// is (480 - 30) / 3 = 150, with a height of 150 × 1.32 = 198.
		int width = (480 - 2 * Utils.dpToPx(context, 15)) / 3;
		ViewGroup.LayoutParams cover = third.findViewById(R.id.iv_image).getLayoutParams();
		assertEquals(width + "x" + (int) (width * 1.32f), cover.width + "x" + cover.height);
		assertEquals("丙已读35%", text(third, R.id.tv_title) + text(third, R.id.tv_other_info));
		third.findViewById(R.id.ll_item_collectbook).performClick();
		// assertSame: the click must pass the very bean it bound, not a copy.
		assertSame(ebooks.get(2), got.get(0));
	}

	@Test
	public void downloadRowBindsHandsOnOneDeleteAndClosesOnRebind() {
		View view = row(R.layout.item_already_down);
		AlreadDownHolder holder = new AlreadDownHolder(view, open, delete);
		// size 1572864 is 1.5 × 1024 × 1024 bytes, hence 1.50MB.
		BookInfo book = gson.fromJson("{dynasty:'唐',author:'李白',num:12,size:1572864}", BookInfo.class);
		holder.update(book, 4, 10);
		assertEquals("[唐] 李白 著", text(view, R.id.item_alreadyDown_tv_author));
		assertEquals("12集 1.50MB", text(view, R.id.item_alreadyDown_tv_money));
		holder.llDelete.performClick();
		// The second click comes within 500 ms and must be ignored, so got holds one delete, for
		// the second argument 4.
		holder.llDelete.performClick();
		assertEquals(Arrays.asList("delete 4"), got);
		// Layout gives the row a width so that it can scroll.
		layOut(view);
		view.scrollTo(60, 0);
		assertEquals(60, view.getScrollX());
		// Rebinding is expected to scroll the row back to 0 and hide the delete button.
		holder.update(book, 4, 10);
		assertEquals(0, view.getScrollX());
	}

	@Test
	public void collectionRowsBindAndHandOnTheOpenClick() throws InterruptedException {
		View audio = row(R.layout.item_collect_audio_book);
		CollectAudioBookHolder holder = new CollectAudioBookHolder(audio, open, delete);
		holder.update(gson.fromJson("{dynasty:'唐',author:'李白'}", HearBean.class), 0, 1);
		assertEquals("[唐]   李白 著", text(audio, R.id.tv_book_author_audio));
		// With no dynasty, the bracketed prefix and its spaces drop out entirely.
		holder.update(gson.fromJson("{author:'佚名'}", HearBean.class), 0, 1);
		assertEquals("佚名 著", text(audio, R.id.tv_book_author_audio));

		View album = row(R.layout.item_collect_album);
		new CollectAlbumHolder(album, open, delete).update(gson.fromJson("{title:'山水'}", AlbumInfo.class), 2, 3);
		assertEquals("山水", text(album, R.id.tv_title_album));
		album.findViewById(R.id.item_collectAlbum_ll_content).performClick();
		// The pause keeps the double-click guard from swallowing the next click.
		pause();
		View ebook = row(R.layout.item_collect_audio_book);
		// CollectEbook reuses the audio book layout, since it has HearBean's fields.
		new CollectReadBookHolder(ebook, open, delete).update(gson.fromJson("{name:'论语'}", CollectEbook.class), 5, 6);
		assertEquals("论语", text(ebook, R.id.tv_book_title_audio));
		ebook.findViewById(R.id.item_collectAudioBook_ll_content).performClick();
		// Each open click passes the second argument given to update (2, then 5), not the bean.
		assertEquals(Arrays.asList(2, 5), got);
	}

	@Test
	public void fileSizeChangesUnitAtEach1024() {
		// Below 1024 the raw byte count prints with no decimals; each step of 1024 moves up one
		// unit, formatted to two places.
		assertEquals("1023B", Utils.formetFileSize(1023));
		assertEquals("1.00KB", Utils.formetFileSize(1024));
		assertEquals("1.00MB", Utils.formetFileSize(1 << 20));
		// GB is the last unit, so anything larger still prints in GB.
		assertEquals("1.00GB", Utils.formetFileSize(1 << 30));
	}
}
