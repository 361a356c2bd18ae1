/*
 * Creates and opens the local SQLite file holding the wallpaper table, shared through one static
 * helper. WallpaperDao gets the helper through getInstance and opens databases from it.
 */
package cn.ixdenix.lovely.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class WallpaperDBHelper extends SQLiteOpenHelper {

	public static final String name = "wallpaper.db";
	public static final String TB_NAME = "wallpaper";
	public static WallpaperDBHelper dbHelper;

	private WallpaperDBHelper(Context context) {
		// Schema version 1 with the default cursor factory; onUpgrade does nothing, so a higher
		// version number would not change the table.
		super(context, name, null, 1);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// SQLite does not enforce the nvarchar(50) length, so longer paths are still stored.
		db.execSQL("create table " + TB_NAME + "(_id Integer not null "
				+ "primary key autoincrement,wPath nvarchar(50) not null,"
				+ "cId Integer not null);");
	}

	/**
	 * The first caller's Context is kept for the life of the process; later contexts are ignored.
	 */
	public static WallpaperDBHelper getInstance(Context context) {
		if (dbHelper == null) {
			dbHelper = new WallpaperDBHelper(context);
		}
		return dbHelper;
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

}
