/*
 * Drives the parts of one case through the real activity. Each test opens a fresh case with
 * caseOpen, picks a shape from the job selector dialog with pick, fills the form it opens with
 * fill, then reads back the buttons in inside_layout and the total volume label. The helpers act
 * on whatever page is showing, so click or type throws on a null view if the expected page is not
 * up. Expected totals are the part volumes summed in cubic centimetres and divided by 1,000,000.
 */
package prilatia.android.ryujincomputing;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;
import static prilatia.android.ryujincomputing.PrilatiaActivityTest.click;
import static prilatia.android.ryujincomputing.PrilatiaActivityTest.listed;
import static prilatia.android.ryujincomputing.PrilatiaActivityTest.newCase;
import static prilatia.android.ryujincomputing.PrilatiaActivityTest.start;
import static prilatia.android.ryujincomputing.PrilatiaActivityTest.tapListed;
import static prilatia.android.ryujincomputing.PrilatiaActivityTest.text;
import static prilatia.android.ryujincomputing.PrilatiaActivityTest.type;

import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * Parts added, edited and deleted through the shape dialog and the four forms of a case.
 */
@RunWith(RobolectricTestRunner.class)
public class PartsTest {
	/**
	 * Item positions in the shape dialog, which the first test shows holds five entries; CLOSE
	 * dismisses it without opening a form.
	 */
	static final int RECTANGLE = 0, TRIANGLE = 1, TRIANGLE2 = 2, CIRCLE = 3, CLOSE = 4;

	static PrilatiaActivity caseOpen() {
		PrilatiaActivity a = start();
		newCase(a, "現場");
		return a;
	}

	/** On the contents page: opens the shape dialog and picks an item. */
	static void pick(PrilatiaActivity a, int item) {
		click(a, R.id.job_selector_btn);
		// clickOnItem takes a position, so the constants above must follow the dialog's item
		// order.
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(item);
	}

	/** Fills the open form's fields in order, then taps tOkBtn. */
	static void fill(PrilatiaActivity a, int[] fields, String... values) {
		// Values pair with fields by index, so values needs at least fields.length entries or the
		// loop throws; an empty string leaves the field blank.
		for (int i = 0; i < fields.length; i++)
			type(a, fields[i], values[i]);
		click(a, R.id.tOkBtn);
	}

	/**
	 * The order of ids here fixes the order of the values each fill call passes.
	 */
	static final int[] RECT = {R.id.tWidth, R.id.tHeight, R.id.tDepth};
	static final int[] TRI = {R.id.tBase, R.id.tHeight, R.id.tDepth};
	static final int[] TRI2 = {R.id.tLine1, R.id.tLine2, R.id.tLine3, R.id.tDepth};
	static final int[] CIRC = {R.id.tRadius, R.id.tDivide, R.id.tDepth};

	static String total(PrilatiaActivity a) {
		return text(a, R.id.label_total_volume);
	}

	@Test
	public void addsEachKindOfPartAndKeepsThemAfterRestart() {
		PrilatiaActivity a = caseOpen();
		click(a, R.id.job_selector_btn);
		assertEquals(5, ShadowAlertDialog.getLatestAlertDialog().getListView().getCount());
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(RECTANGLE);
		fill(a, RECT, "100", "200", "50");
		pick(a, TRIANGLE);
		fill(a, TRI, "3", "5", "10");
		pick(a, TRIANGLE2);
		fill(a, TRI2, "3", "4", "5", "1");
		pick(a, CIRCLE);
		fill(a, CIRC, "100", "2", "50");
		String[] parts = {"四角形", "三角形", "三角形 (三辺)", "円形"};
		assertArrayEquals(parts, listed(a));
		// 1000000 + 70 + 6 + 785398 cubic centimetres
		assertEquals("合計容量 1.785474 立方メートル", total(a));

		click(a, R.id.return_btn);
		// start builds a new activity over the same files directory, so the restart sees only what
		// return_btn wrote.
		PrilatiaActivity restarted = start();
		click(restarted, R.id.previous_btn);
		assertArrayEquals(parts, listed(restarted));
		assertEquals("合計容量 1.785474 立方メートル", total(restarted));
	}

	@Test
	public void editsAndDeletesAPartThroughItsButton() {
		PrilatiaActivity a = caseOpen();
		pick(a, CIRCLE);
		fill(a, CIRC, "100", "2", "50");
		// Tapping a listed part reopens its form with the saved values, and OK replaces that part
		// rather than adding one.
		tapListed(a, 0);
		assertEquals("100", text(a, R.id.tRadius));
		assertEquals("2", text(a, R.id.tDivide));
		assertEquals("50", text(a, R.id.tDepth));
		type(a, R.id.tDivide, "1");
		click(a, R.id.tOkBtn);
		assertEquals("合計容量 1.570796 立方メートル", total(a));
		tapListed(a, 0);
		type(a, R.id.tRadius, "50000");
		click(a, R.id.tOkBtn);
		// pi times 50000 squared times 50 is about 392699081698.7 cubic centimetres.
		assertEquals("合計容量 392699.081698 立方メートル", total(a));

		tapListed(a, 0);
		LinearLayout form = (LinearLayout)a.findViewById(R.id.topLayout);
		// In edit mode the form gains a delete button as the last child of topLayout, reached here
		// by position.
		TextView delete = (TextView)form.getChildAt(form.getChildCount() - 1);
		assertEquals("この部分を削除", delete.getText().toString());
		delete.performClick();
		assertEquals(0, listed(a).length);
		assertEquals("合計容量 0.0 立方メートル", total(a));
	}

	@Test
	public void cancelAndCloseChangeNothing() {
		PrilatiaActivity a = caseOpen();
		pick(a, RECTANGLE);
		type(a, R.id.tWidth, "100");
		click(a, R.id.tCancelBtn);
		assertEquals(0, listed(a).length);

		pick(a, TRIANGLE);
		fill(a, TRI, "3", "5", "10");
		tapListed(a, 0);
		type(a, R.id.tBase, "300");
		click(a, R.id.tCancelBtn);
		// The total still matches the 3, 5, 10 triangle, so the base of 300 typed before
		// cancelling was dropped.
		assertEquals("合計容量 7.0E-5 立方メートル", total(a));

		pick(a, CLOSE);
		assertNotNull(a.findViewById(R.id.label_total_volume));
		assertEquals(1, listed(a).length);
	}

	@Test
	public void missingRequiredFieldKeepsFormOpen() {
		PrilatiaActivity a = caseOpen();
		Object[][] forms = {
				{RECTANGLE, RECT, new String[] {"", "2", "3"}},
				{RECTANGLE, RECT, new String[] {"2", "", "3"}},
				{TRIANGLE, TRI, new String[] {"", "2", "3"}},
				{TRIANGLE, TRI, new String[] {"2", "", "3"}},
				{TRIANGLE2, TRI2, new String[] {"3", "", "5", "1"}},
				{CIRCLE, CIRC, new String[] {"", "2", "3"}}};
		for (Object[] f : forms) {
			// Each row leaves one required field blank; depth and divide are never the blank one,
			// since an empty one counts as 1.
			pick(a, (Integer)f[0]);
			fill(a, (int[])f[1], (String[])f[2]);
			// Finding tOkBtn means the form stayed open; cancelling returns to the contents page
			// so the next pick finds job_selector_btn.
			assertNotNull(a.findViewById(R.id.tOkBtn));
			click(a, R.id.tCancelBtn);
		}
		assertEquals(0, listed(a).length);
	}

	@Test
	public void emptyDepthAndDivideBecomeOne() {
		PrilatiaActivity a = caseOpen();
		pick(a, RECTANGLE);
		fill(a, RECT, "100", "100", "");
		// 100 by 100 by a depth of 1 is 10000 cubic centimetres, shown as 0.01.
		assertEquals("合計容量 0.01 立方メートル", total(a));
		pick(a, CIRCLE);
		fill(a, CIRC, "1000", "", "");
		// 1000 * 1000 * pi = 3141592 added
		assertEquals("合計容量 3.151592 立方メートル", total(a));
	}

	@Test
	public void threeSidesMustMakeATriangle() {
		PrilatiaActivity a = caseOpen();
		pick(a, TRIANGLE2);
		// 3 plus 4 equals 7, so the sides make no triangle and the form stays open for the next
		// fill to overwrite.
		fill(a, TRI2, "3", "4", "7", "1");
		assertNotNull(a.findViewById(R.id.tOkBtn));
		fill(a, TRI2, "3", "4", "5", "100");
		// Half of 3 times 4 gives area 6 for sides 3, 4, 5; times depth 100 is 600 cubic
		// centimetres.
		assertEquals("合計容量 6.0E-4 立方メートル", total(a));
	}
}
