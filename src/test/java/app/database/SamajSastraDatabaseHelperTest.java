/*
 * Checks the database helper on three kinds of start. With no file, it copies the database from
 * the assets at version 1. An existing version-1 file is opened as it is. A version-0 file is
 * replaced from the assets. The file path is the app's default database location.
 */
package app.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.database.sqlite.SQLiteDatabase;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SamajSastraDatabaseHelperTest {
	private static final File FILE = new File("/data/data/com.learningstudio.samajsastra/databases/samajsastra.db");

	@Before
	public void setUp() {
		// Deleting the file first gives every test a first start, unless the test writes the file
		// itself.
		FILE.delete();
	}

	private static SamajSastraDatabaseHelper open() {
		return new SamajSastraDatabaseHelper(RuntimeEnvironment.getApplication(), true);
	}

	@Test
	public void firstStartInstallsTheDatabaseFromTheAssets() {
		SamajSastraDatabaseHelper helper = open();
		assertTrue(FILE.exists());
		assertEquals(1, helper.database.getVersion());
		assertTrue(helper.getQuestions().get(0).answer.startsWith("\"a\", \"b\""));
		assertTrue(helper.getOneLiners().get(0).answer.startsWith("\"उत्तर 1\", "));
		assertEquals("परिवार समाज की सबसे छोटी और मूल इकाई है।", helper.getShortsSorted().get(0).detail);
		assertEquals(2, helper.getNotes().size());
		helper.close();
	}

	@Test
	public void anInstalledFileIsOpenedNotCopiedAgain() {
		open().close();
		SQLiteDatabase db = SQLiteDatabase.openDatabase(FILE.getPath(), null, SQLiteDatabase.OPEN_READWRITE);
		// The assets hold three shorts, so seeing four proves that the edited file was kept.
		db.execSQL("insert into shorts (Id, Category, Description) values (4, 'जाति', 'जाति जन्म से तय समूह है।')");
		db.close();
		SamajSastraDatabaseHelper helper = open();
		assertEquals(4, helper.getAllShorts().size());
		helper.close();
	}

	@Test
	public void aVersionZeroFileIsReplacedFromTheAssetsOnce() {
		FILE.getParentFile().mkdirs();
		// A file made here has user version 0, since SQLite starts every new file there.
		SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(FILE, null);
		db.execSQL("create table shorts (Id integer, Category text, Description text)");
		db.close();
		SamajSastraDatabaseHelper helper = open();
		assertEquals(1, helper.database.getVersion());
		assertEquals(3, helper.getAllShorts().size());
		// After the replacement, canReset is false, which is the state the test name calls
		// replacing once.
		assertFalse(helper.canReset);
	}
}
