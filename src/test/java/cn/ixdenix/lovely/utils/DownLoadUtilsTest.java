/*
 * Serves a generated 3×2 PNG from a local JDK HttpServer at /a.png and answers 404 for any other
 * path. The test checks that downloadImage decodes the image into a Bitmap of the same size and
 * returns null for the missing path. The server starts before each test and stops after it.
 */
package cn.ixdenix.lovely.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;

import javax.imageio.ImageIO;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import android.graphics.Bitmap;

import com.sun.net.httpserver.HttpServer;

@RunWith(RobolectricTestRunner.class)
public class DownLoadUtilsTest {
	private HttpServer server;
	private String base;

	@Before
	public void startServer() throws Exception {
		BufferedImage image = new BufferedImage(3, 2, BufferedImage.TYPE_INT_RGB);
		ByteArrayOutputStream png = new ByteArrayOutputStream();
		ImageIO.write(image, "png", png);
		final byte[] body = png.toByteArray();
		// Port 0 lets the system choose a free port; the real port is read back once the server
		// has started.
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", exchange -> {
			boolean found = exchange.getRequestURI().getPath().equals("/a.png");
			// A length of -1 sends the 404 without a body. The try block still closes the response
			// stream, which completes the exchange.
			exchange.sendResponseHeaders(found ? 200 : 404, found ? body.length : -1);
			try (OutputStream out = exchange.getResponseBody()) {
				if (found) {
					out.write(body);
				}
			}
		});
		server.start();
		base = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
	}

	@After
	public void stopServer() {
		// A delay of 0 stops the server without waiting for open exchanges to finish.
		server.stop(0);
	}

	@Test
	public void downloadsImageOrGivesNull() {
		Bitmap bitmap = DownLoadUtils.downloadImage(base + "a.png");
		assertEquals(3, bitmap.getWidth());
		assertEquals(2, bitmap.getHeight());
		assertNull(DownLoadUtils.downloadImage(base + "missing.png"));
	}
}
