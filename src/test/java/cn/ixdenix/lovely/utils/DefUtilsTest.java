/*
 * Checks the static helpers in DefUtils under Robolectric: string joining, logging, size and time
 * formatting, and folder creation on shadowed external storage. It also covers stream copying and
 * reading, including a partial read that ends in an error, JSON parsing into Wallpaper beans, and
 * toasts. ShadowLog and ShadowToast capture output, and the TemporaryFolder rule gives each test
 * its own files.
 */
package cn.ixdenix.lovely.utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.LinkedList;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import android.os.Environment;

import cn.ixdenix.lovely.bean.Wallpaper;

@RunWith(RobolectricTestRunner.class)
public class DefUtilsTest {
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Test
	public void joinsStringsAndLogs() {
		assertEquals("wallring", DefUtils.toString(new String[] { "wall", "ring" }));
		DefUtils.Log("hello");
		// The first entry logged under DefUtils.TAG must carry the message unchanged.
		assertEquals("hello", ShadowLog.getLogsForTag(DefUtils.TAG).get(0).msg);
	}

	@Test
	public void formatsFileSizes() {
		assertEquals("512B", DefUtils.FormatFileSize(512));
		// 1536 / 1024 = 1.5, shown with two decimals as "1.50KB".
		assertEquals("1.50KB", DefUtils.FormatFileSize(1536));
		// 2 MB plus a quarter MB gives 2.25, so the result is "2.25MB".
		assertEquals("2.25MB", DefUtils.FormatFileSize(2 * DefUtils.MB + DefUtils.MB / 4));
		// 1073741824 is 1024 MB, yet the expected text is the raw byte count with a "B" suffix.
		assertEquals("1073741824B", DefUtils.FormatFileSize(1073741824L));
	}

	@Test
	public void formatsTimes() {
		// formatTime takes milliseconds: 125000 ms is 2 min 5 s, giving "02:05". int2time takes
		// seconds, so 45 gives "00:45".
		assertEquals("02:05", DefUtils.formatTime(125000));
		assertEquals("00:45", DefUtils.int2time(45));
	}

	@Test
	public void buildsAppFolders() {
		// Marks external storage as mounted before the folders are built.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		DefUtils.buildAppPath();
		File root = new File(Environment.getExternalStorageDirectory(), "ixdenix");
		assertTrue(new File(root, "ringtone").isDirectory());
		// Returns false here because buildAppPath already created the root directory.
		assertFalse(DefUtils.mkdirs(root.getPath()));
	}

	@Test
	public void copiesFileAndReadsItBack() throws Exception {
		File in = tmp.newFile("in.jpg");
		Files.write(in.toPath(), new byte[] { 1, 2, 3 });
		String out = new File(tmp.getRoot(), "out.jpg").getPath();
		DefUtils.copyFile(new FileInputStream(in), out);
		assertArrayEquals(new byte[] { 1, 2, 3 }, DefUtils.getBytesFromStream(new FileInputStream(out)));
	}

	@Test
	public void readsStreamUpToAnError() {
		// Only read(byte[]) supplies data. The first call yields the single byte 7 and the second
		// throws. getBytesFromStream must keep the byte already read and return it rather than
		// fail.
		InputStream failing = new InputStream() {
			int calls;

			@Override
			public int read() {
				return -1;
			}

			@Override
			public int read(byte[] b) throws IOException {
				switch (calls++) {
				case 0:
					b[0] = 7;
					return 1;
				case 1:
					throw new IOException("cut");
				default:
					return -1;
				}
			}
		};
		assertArrayEquals(new byte[] { 7 }, DefUtils.getBytesFromStream(failing));
	}

	@Test
	public void parsesWallpaperJson() {
		LinkedList<Wallpaper> list = DefUtils.string2List(
				"[{\"id\":1,\"wPath\":\"a.jpg\"},{\"id\":2,\"wPath\":\"b.jpg\"}]");
		assertEquals(2, list.size());
		assertEquals(2, list.get(1).id);
		assertEquals("b.jpg", list.get(1).wPath);
		// Truncated JSON must give an empty list, not an exception.
		assertTrue(DefUtils.string2List("[{").isEmpty());
	}

	@Test
	public void showsToast() {
		DefUtils.toast(RuntimeEnvironment.getApplication(), "saved");
		assertEquals("saved", ShadowToast.getTextOfLatestToast());
	}
}
