/*
 * Static helpers shared across the app: string joining, size and time formatting, and storage
 * paths. They also cover directory creation, stream copying, logging and toasts, and
 * JSON-to-Wallpaper parsing. buildAppPath must run before strAppRoot or ringtonePath are read,
 * since it is what sets them.
 */
package cn.ixdenix.lovely.utils;

import android.content.Context;
import android.os.Environment;
import android.util.Log;
import android.widget.Toast;

import cn.ixdenix.lovely.bean.Wallpaper;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.DecimalFormat;
import java.util.LinkedList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 默认辅助工具
 *
 *
 */
public class DefUtils {
	public static final String TAG = "DEFUTILS";
	public static String strAppRoot;
	public static String ringtonePath;
	public static String appRoot;

	/**
	 * Joins with no separator, so {"a","b"} gives "ab" and an empty array gives "".
	 */
	public static String toString(String[] str) {
		String s = "";
		for (int i = 0; i < str.length; i++) {
			s += str[i];
		}
		return s;
	}

	public static final int MB = 1024 * 1024;
	public static final int KB = 1024;

	/**
	 * Example: 1536 bytes gives 1 + 512/1024 = 1.5, formatted "1.50KB". Sizes of 1 GB or more fall
	 * back to plain bytes.
	 */
	public static String FormatFileSize(long fileS) {// 转换文件大小
		DecimalFormat df = new DecimalFormat("0.00");
		String fileSizeString = "";
		if (fileS < KB) {
			fileSizeString = fileS + "B";
		} else if (fileS < MB) {
			// The integer quotient plus the fractional remainder equals fileS divided by 1024 as a
			// double.
			double kb_int = fileS / KB;
			double kb_double = fileS % KB / (double) KB;
			fileSizeString = df.format(kb_int + kb_double) + "KB";
		} else if (fileS < 1073741824) {
			// 小于1GB
			double mb_int = fileS / MB;
			double mb_double = fileS % MB / (double) MB;
			fileSizeString = df.format(mb_int + mb_double) + "MB";
		} else {
			fileSizeString = fileS + "B";
		}
		return fileSizeString;
	}

	/**
	 * Takes milliseconds and shows only minutes and seconds; hours are dropped, so 3,725,000 ms
	 * shows "02:05".
	 */
	public static String formatTime(int duration) {
		duration = duration / 1000;
		int seconds = duration % 60;
		int minutes = (duration / 60) % 60;
		return String.format("%02d:%02d", minutes, seconds);
	}

	/**
	 * Treats the input as seconds without splitting into minutes, so 75 gives "00:75".
	 */
	public static String int2time(int duration) {
		int seconds = duration;
		int minutes = 0;
		return String.format("%02d:%02d", minutes, seconds);
	}

	// 获取完整的sd卡路径

	public static String getRootDir() {
		// Uses the system root directory unless external storage reports mounted.
		String str = Environment.getRootDirectory().getAbsolutePath();
		if (Environment.getExternalStorageState().equalsIgnoreCase(
				Environment.MEDIA_MOUNTED)) {
			str = Environment.getExternalStorageDirectory().getAbsolutePath();
		}
		return str;
	}

	// 加载目录
	public static void buildAppPath() {
		String str = DefUtils.getRootDir();
		strAppRoot = str + File.separator + "ixdenix" + File.separator;
		ringtonePath = strAppRoot + File.separator + "ringtone"
				+ File.separator;
		Log.i(TAG, ringtonePath);
		// The app root is created first because mkdir makes only one level; the ringtone folder
		// needs its parent to exist.
		DefUtils.mkdirs(strAppRoot);
		DefUtils.mkdirs(ringtonePath);
	}

	public static boolean mkdirs(String path) {
		File file = new File(path);
		// Returns false when the path already exists, and also when creation fails.
		return file.exists() ? false : file.mkdir();
	}

	// 拷贝文件
	public static void copyFile(FileInputStream inputStream, String out_path) {
		FileOutputStream fos = null;
		try {
			fos = new FileOutputStream(out_path);
			byte[] buffer = new byte[1024];
			int length;
			while ((length = inputStream.read(buffer)) != -1) {
				fos.write(buffer, 0, length);
			}
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			try {
				if (inputStream != null) {
					inputStream.close();
				}
				if (fos != null) {
					fos.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	public static void Log(String msg) {
		Log.i(TAG, msg);
	}

	public static void toast(Context context, String msg) {
		Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
	}

	/**
	 * 将获得的Json字符串转换成Wallpaper链表
	 */
	public static LinkedList<Wallpaper> string2List(String jsonStr) {
		LinkedList<Wallpaper> list = new LinkedList<Wallpaper>();
		JSONArray json;
		JSONObject jsonObj;
		try {
			json = new JSONArray(jsonStr);
			for (int i = 0; i < json.length(); i++) {
				jsonObj = json.getJSONObject(i);
				Wallpaper wp = new Wallpaper();
				wp.id = jsonObj.getInt("id");
				wp.wPath = jsonObj.getString("wPath");
				list.add(wp);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return list;
	}

	/**
	 * 将InputStream转换成byte数组
	 */
	public static byte[] getBytesFromStream(InputStream inputStream) {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		byte[] buffer = new byte[1024];
		int len = 0;
		while (len != -1) {
			try {
				len = inputStream.read(buffer);
			} catch (IOException e) {
				e.printStackTrace();
				len = -1;
			}
			if (len != -1) {
				baos.write(buffer, 0, len);
			}
		}
		if(inputStream!=null){
			try {
				inputStream.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return baos.toByteArray();
	}
}
