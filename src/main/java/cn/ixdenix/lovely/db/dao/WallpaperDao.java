/*
 * Reads and writes wallpaper paths in the table built by WallpaperDBHelper, keyed by category id.
 * Each method opens a database from the shared helper. Most store it in the db field, which
 * closeConnection later closes. The delete methods close their database themselves.
 */
package cn.ixdenix.lovely.db.dao;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import cn.ixdenix.lovely.bean.Wallpaper;
import cn.ixdenix.lovely.db.WallpaperDBHelper;

import java.util.ArrayList;

public class WallpaperDao {
	public WallpaperDBHelper dbHelper;
	public SQLiteDatabase db;
	// 查询WPath的select语句
	public final static String WPATH_IN_WALLPAPER_SELECT = "select "
			+ Wallpaper.WPATH + " from " + WallpaperDBHelper.TB_NAME;
	//数据路径
	private static final String path = "/data/data/"
			+ "cn.ixdenix.sexynext/databases/"+WallpaperDBHelper.name;
	public Context context;

	public WallpaperDao(Context context) {
		this.context = context;
		dbHelper = WallpaperDBHelper.getInstance(context);
	}

	/**
	 * The array is sized from the cursor count, so a category with no rows yields an empty array,
	 * never null.
	 */
	public String[] getWPathBycId(int cId) {
		String[] wPaths;
		db = dbHelper.getReadableDatabase();
		String[] cols = { Wallpaper.WPATH };
		String[] args = { String.valueOf(cId) };
		// The category id is bound as a string argument to the "cId= ?" selection.
		Cursor cursor = db.query(WallpaperDBHelper.TB_NAME, cols,
				Wallpaper.CID + "= ?", args, null, null, null);
		wPaths = new String[cursor.getCount()];
		int i = 0;
		while (cursor.moveToNext()) {
			wPaths[i++] = cursor.getString(cursor
					.getColumnIndex(Wallpaper.WPATH));
		}
		cursor.close();
		return wPaths;
	}

	/**
	 * Each path is a separate insert with bound values, run without a transaction, so a failure
	 * partway leaves earlier rows stored. It returns the number inserted, so an empty array gives
	 * 0.
	 */
	public int addWallPath(String[] wPaths, String cId) {
		int insertCount = 0;
		db = dbHelper.getWritableDatabase();
		if (db.isOpen()) {
			for (String wPath : wPaths) {
				db.execSQL("insert into " + WallpaperDBHelper.TB_NAME + "("
						+ Wallpaper.WPATH + "," + Wallpaper.CID
						+ ") values(?,?)", new Object[] { wPath, cId });
				insertCount++;
			}
			return insertCount;
		} else {
			if (db.isOpen()) {
				db.close();
			}
			return -1;
		}
	}

	/**
	 * Same as the String overload but takes a list and an int id; the database is left open for
	 * closeConnection.
	 */
	public int addWallPath(ArrayList<String> list, int cId) {
		int insertCount = 0;
		db = dbHelper.getWritableDatabase();
		if (db.isOpen()) {
			for (String wPath : list) {
				db.execSQL("insert into " + WallpaperDBHelper.TB_NAME + "("
						+ Wallpaper.WPATH + "," + Wallpaper.CID
						+ ") values(?,?)", new Object[] { wPath, cId });
				insertCount++;
			}
			return insertCount;
		} else {
			return -1;
		}
	}

	// 根据cId删除数据
	public void deleteWallByCId(String cId) {
		// The database is closed afterwards, so the next method must call getWritableDatabase
		// again.
		db = dbHelper.getWritableDatabase();
		db.execSQL("delete from " + WallpaperDBHelper.TB_NAME + " where "
				+ Wallpaper.CID + "=?", new Object[] { cId });
		if (db.isOpen()) {
			db.close();
		}
	}

	public void deleteAllWall() {
		// Uses a local variable, so the db field and closeConnection do not see this database.
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		db.execSQL("delete from " + WallpaperDBHelper.TB_NAME);
		if(db.isOpen()){
			db.close();
		}
	}

	public void closeConnection() {
		if (db != null) {
			if (db.isOpen()) {
				db.close();
			}
		}
	}

}
