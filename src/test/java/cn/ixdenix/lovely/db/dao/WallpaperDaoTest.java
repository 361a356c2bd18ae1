/*
 * Tests the wallpaper DAO on a Robolectric-backed database. Each test clears the helper's static
 * reference and then builds a new DAO. The tests store path lists under category ids, read them
 * back by numeric id, delete one category or all of them, and check that the connection closes.
 */
package cn.ixdenix.lovely.db.dao;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.ixdenix.lovely.db.WallpaperDBHelper;

@RunWith(RobolectricTestRunner.class)
public class WallpaperDaoTest {
	private WallpaperDao dao;

	@Before
	public void setUp() {
		// A fresh database for each test
		WallpaperDBHelper.dbHelper = null;
		dao = new WallpaperDao(RuntimeEnvironment.getApplication());
	}

	@After
	public void tearDown() {
		// Runs even after a test has closed the connection itself, so a second close must not
		// throw.
		dao.closeConnection();
	}

	@Test
	public void storesAndReadsPathsByCategory() {
		// Both overloads return the number of paths added. A category given as the string "1" and
		// one given as the int 2 are each read back by int id.
		assertEquals(2, dao.addWallPath(new String[] { "a.jpg", "b.jpg" }, "1"));
		assertEquals(1, dao.addWallPath(new ArrayList<String>(Arrays.asList("c.jpg")), 2));
		assertArrayEquals(new String[] { "a.jpg", "b.jpg" }, dao.getWPathBycId(1));
		assertArrayEquals(new String[] { "c.jpg" }, dao.getWPathBycId(2));
		// A category with no rows yields an empty array, not null.
		assertEquals(0, dao.getWPathBycId(3).length);
	}

	@Test
	public void deletesOneCategoryOrAll() {
		dao.addWallPath(new String[] { "a.jpg" }, "1");
		dao.addWallPath(new String[] { "c.jpg" }, "2");
		dao.deleteWallByCId("1");
		assertEquals(0, dao.getWPathBycId(1).length);
		assertArrayEquals(new String[] { "c.jpg" }, dao.getWPathBycId(2));
		dao.deleteAllWall();
		assertEquals(0, dao.getWPathBycId(2).length);
		dao.closeConnection();
		// The test sits in the DAO's package so it can read the db field directly.
		assertFalse(dao.db.isOpen());
	}
}
