/*
 * Supplies the page helpers that PartsTest also imports, and checks the top-level flow: top page,
 * pray page, new case form, selector and settings. The activity keeps an index named Prilatia.db
 * and one id.case file per saved case in its files directory. Helpers act on whatever page is
 * showing and fail on a null view if the id is not on it. Each start builds a new activity over
 * the same files directory, so a test can simulate a restart and see what earlier activities
 * saved.
 */
package prilatia.android.ryujincomputing;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The pages of a case, driven through PrilatiaActivity as a user taps them.
 */
@RunWith(RobolectricTestRunner.class)
public class PrilatiaActivityTest {

	static PrilatiaActivity start() {
		// setup runs the activity through create, start and resume, so the top page is laid out
		// when it returns.
		return Robolectric.buildActivity(PrilatiaActivity.class).setup().get();
	}

	static void click(PrilatiaActivity a, int id) {
		a.findViewById(id).performClick();
	}

	static void type(PrilatiaActivity a, int id, String text) {
		((EditText)a.findViewById(id)).setText(text);
	}

	static String text(PrilatiaActivity a, int id) {
		return ((TextView)a.findViewById(id)).getText().toString();
	}

	/** The labels of the buttons in inside_layout: parts on the contents page, cases on the selector. */
	static String[] listed(PrilatiaActivity a) {
		// Each child is cast to TextView, which holds for buttons since Button extends TextView.
		LinearLayout list = (LinearLayout)a.findViewById(R.id.inside_layout);
		String[] labels = new String[list.getChildCount()];
		for (int i = 0; i < labels.length; i++)
			labels[i] = ((TextView)list.getChildAt(i)).getText().toString();
		return labels;
	}

	/** From the top page: creates a case and leaves its contents page open. */
	static void newCase(PrilatiaActivity a, String name) {
		click(a, R.id.newcase_btn);
		type(a, R.id.name_of_case, name);
		click(a, R.id.regist);
	}

	/** Creates a case, saves it with return_btn and is back on the top page. */
	static void savedCase(PrilatiaActivity a, String name) {
		newCase(a, name);
		click(a, R.id.return_btn);
	}

	/** Taps a button of inside_layout: a part on the contents page, a case on the selector. */
	static void tapListed(PrilatiaActivity a, int index) {
		((LinearLayout)a.findViewById(R.id.inside_layout)).getChildAt(index).performClick();
	}

	static boolean caseFile(PrilatiaActivity a, int id) {
		// Checks the file on disk, not the index; case ids start at 1 in these tests.
		return new File(a.getFilesDir(), id + ".case").exists();
	}

	@Test
	public void startShowsTopPageAndWritesIndex() throws IOException {
		PrilatiaActivity a = start();
		assertEquals("祈る", text(a, R.id.pray_btn));
		assertEquals("前回の現場", text(a, R.id.previous_btn));
		assertEquals("新しい現場", text(a, R.id.newcase_btn));
		assertEquals("設定", text(a, R.id.settings_btn));
		assertEquals("現場を選択", text(a, R.id.select_btn));
		assertNotNull(a.findViewById(R.id.msg));
		assertTrue(new File(a.getFilesDir(), "Prilatia.db").exists());

		// An index cut short is kept aside, and the case file it listed is not overwritten.
		savedCase(a, "A");
		Path index = new File(a.getFilesDir(), "Prilatia.db").toPath();
		// Keeping only the first 20 bytes leaves an index that cannot be read in full.
		byte[] cut = Arrays.copyOf(Files.readAllBytes(index), 20);
		Files.write(index, cut);
		Path caseFileA = new File(a.getFilesDir(), "1.case").toPath();
		byte[] caseA = Files.readAllBytes(caseFileA);

		// The new activity moves the cut index to Prilatia.db.unreadable and starts a new one, yet
		// still gives B id 2 rather than reusing 1, so case file 1 keeps its bytes.
		PrilatiaActivity b = start();
		savedCase(b, "B");
		assertTrue("B takes the next id", caseFile(b, 2));
		assertArrayEquals(caseA, Files.readAllBytes(caseFileA));
		assertArrayEquals(cut, Files.readAllBytes(new File(a.getFilesDir(), "Prilatia.db.unreadable").toPath()));
		click(b, R.id.select_btn);
		// A's entry was lost with the index, so only B is listed although A's file remains.
		assertArrayEquals(new String[] {"B"}, listed(b));
	}

	@Test
	public void prayShowsPictureAndReturns() {
		PrilatiaActivity a = start();
		click(a, R.id.pray_btn);
		ImageView smeaton = (ImageView)a.findViewById(R.id.smeaton);
		assertNotNull(smeaton.getDrawable());
		assertEquals("ジョン・スミートン", smeaton.getContentDescription());
		click(a, R.id.end_pray);
		assertNotNull(a.findViewById(R.id.pray_btn));
	}

	@Test
	public void newCaseNeedsNameAndOpensContents() {
		PrilatiaActivity a = start();
		click(a, R.id.newcase_btn);
		click(a, R.id.regist);
		assertNotNull(a.findViewById(R.id.name_of_case));
		click(a, R.id.cancel);
		assertNotNull(a.findViewById(R.id.pray_btn));

		newCase(a, "駅前ビル");
		assertEquals("現場名：駅前ビル", text(a, R.id.label_case_name));
		assertEquals("合計容量 0.0 立方メートル", text(a, R.id.label_total_volume));
		assertEquals(0, listed(a).length);
	}

	@Test
	public void returnSavesAndPreviousReopensAfterRestart() {
		PrilatiaActivity a = start();
		click(a, R.id.previous_btn);
		assertNotNull("no current case: previous_btn does nothing", a.findViewById(R.id.pray_btn));

		newCase(a, "駅前ビル");
		click(a, R.id.return_btn);
		assertNotNull(a.findViewById(R.id.pray_btn));
		assertTrue(caseFile(a, 1));
		click(a, R.id.previous_btn);
		assertEquals("現場名：駅前ビル", text(a, R.id.label_case_name));

		PrilatiaActivity restarted = start();
		click(restarted, R.id.previous_btn);
		assertEquals("現場名：駅前ビル", text(restarted, R.id.label_case_name));

		// The index still names the case, so the next start opens it by name with no parts.
		restarted.deleteFile("1.case");
		PrilatiaActivity missing = start();
		click(missing, R.id.previous_btn);
		assertEquals("a missing case file opens empty", "現場名：駅前ビル", text(missing, R.id.label_case_name));
		assertEquals(0, listed(missing).length);
	}

	@Test
	public void selectorListsCasesOpensOneAndReturnsToIt() {
		PrilatiaActivity a = start();
		savedCase(a, "A");
		savedCase(a, "B");

		click(a, R.id.select_btn);
		assertArrayEquals(new String[] {"A", "B"}, listed(a));
		tapListed(a, 0);
		assertEquals("現場名：A", text(a, R.id.label_case_name));
		click(a, R.id.return_btn);
		// A case opened from the selector returns there rather than to the top page; cancel_btn is
		// found only on the selector.
		assertNotNull("back to the selector", a.findViewById(R.id.cancel_btn));
		click(a, R.id.cancel_btn);
		click(a, R.id.previous_btn);
		// Saving A made it current although B was created later.
		assertEquals("the case saved last is current", "現場名：A", text(a, R.id.label_case_name));
	}

	@Test
	public void deleteCaseRemovesFileAndEntryAndIdsAreNotReused() {
		PrilatiaActivity a = start();
		savedCase(a, "A");
		newCase(a, "B");
		// Deleting from the contents page lands on the selector; B was never returned with
		// return_btn, yet id 2 is used up, as C takes 3.
		click(a, R.id.delBtn);
		assertArrayEquals(new String[] {"A"}, listed(a));
		click(a, R.id.cancel_btn);
		savedCase(a, "C");
		assertTrue(caseFile(a, 1));
		assertFalse(caseFile(a, 2));
		assertTrue(caseFile(a, 3));

		click(a, R.id.previous_btn);
		// Deleting the current case removes its file, and the restart below shows its index entry
		// is gone too.
		click(a, R.id.delBtn);
		assertFalse(caseFile(a, 3));
		PrilatiaActivity restarted = start();
		click(restarted, R.id.select_btn);
		assertArrayEquals(new String[] {"A"}, listed(restarted));
	}

	@Test
	public void deletingAnotherCaseLeavesNoCurrentCaseAlsoAfterRestart() {
		PrilatiaActivity a = start();
		savedCase(a, "A");
		savedCase(a, "B");
		click(a, R.id.select_btn);
		tapListed(a, 0);
		click(a, R.id.delBtn);
		// a.db is read directly; a null case means none is current, and the fresh activity shows
		// that state was written to the index.
		assertNull(a.db.getPrilatiaCase());
		assertNull(start().db.getPrilatiaCase());
	}

	@Test
	public void settingsCancelKeepsCasesAndResetDeletesAll() {
		PrilatiaActivity a = start();
		savedCase(a, "A");
		click(a, R.id.settings_btn);
		click(a, R.id.cancel_button);
		click(a, R.id.select_btn);
		assertArrayEquals(new String[] {"A"}, listed(a));
		click(a, R.id.cancel_btn);

		click(a, R.id.settings_btn);
		// Reset removes case files and entries and clears the current case, so previous_btn
		// afterwards leaves the top page showing.
		click(a, R.id.reset_button);
		assertNotNull(a.findViewById(R.id.pray_btn));
		assertFalse(caseFile(a, 1));
		click(a, R.id.previous_btn);
		assertNotNull(a.findViewById(R.id.pray_btn));
		click(a, R.id.select_btn);
		assertEquals(0, listed(a).length);
		assertNull(start().db.getPrilatiaCase());
	}
}
