/*
 * Holds the server endpoint URLs and downloads an image over HTTP into a Bitmap. Each call to
 * downloadImage creates its own client and closes it in finally, so no connection state is shared
 * between calls.
 */
package cn.ixdenix.lovely.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.http.AndroidHttpClient;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.methods.HttpGet;

public class DownLoadUtils {
	public static final String PROJECTNAME = "wallring";

	public static final String NET_URL="http://www.wallpaper-server.example:8080/";
	// 下载分类信息
	public static final String GET_CATEGRORY_INFO = NET_URL
			+ PROJECTNAME + "/getCategoryInfo";
	public static final String GET_UPDATE_INFO_URL = NET_URL
			+ PROJECTNAME + "/getUpdateInfo";
	public static final String IS_UPDATE_DATABASE_URL = NET_URL
			+ PROJECTNAME + "/isUpdateDB";
	public static final String GET_UPDATE_DATABASE_URL = NET_URL
			+ PROJECTNAME + "/getAllWall";
	/**
	 * Ends with "categoryCode=", so the caller appends the category code.
	 */
	public static final String GET_CATEGORY_WALL_PATH = NET_URL
			+ PROJECTNAME + "/GetCategoryImages?categoryCode=";
	public static final String GET_AD_URL = NET_URL
			+ PROJECTNAME + "/getAds?aId=086";
	//日志TAG常量
	public static final String TAG = "DOWNLOADUTIL";

	/**
	 * Returns null on any non-200 status, missing entity or exception; any exception also aborts
	 * the request. BitmapFactory also returns null when the body is not a decodable image.
	 */
	public static Bitmap downloadImage(String url) {
		// "Android" is the user-agent string sent with the request.
		AndroidHttpClient httpClient = AndroidHttpClient.newInstance("Android");
		final HttpGet getRequest = new HttpGet(url);
		try {
			HttpResponse response = httpClient.execute(getRequest);
			final int statusCode = response.getStatusLine().getStatusCode();
			if (statusCode != HttpStatus.SC_OK) {
				Log.w(TAG, "从" + url + "中下载图片时出错!,错误码:"
						+ statusCode);
				return null;
			}
			final HttpEntity entity = response.getEntity();
			if (entity != null) {
				InputStream inputStream = null;
				try {
					inputStream = entity.getContent();
					return BitmapFactory.decodeStream(inputStream);
				} finally {
					if (inputStream != null) {
						inputStream.close();
					}
					// The body is consumed even after decoding so the connection can be released
					// before the client closes.
					entity.consumeContent();
				}
			}
		} catch (IOException e) {
			getRequest.abort();
			Log.w(TAG, "I/O errorwhile retrieving bitmap from " + url, e);
		} catch (IllegalStateException e) {
			// Incorrect URL
			getRequest.abort();
			Log.w(TAG, "Incorrect URL:" + url);
		} catch (Exception e) {
			getRequest.abort();
			Log.w(TAG, "Error whileretrieving bitmap from " + url, e);
		} finally {
			if (httpClient != null) {
				httpClient.close();
			}
		}
		return null;
	}

}
