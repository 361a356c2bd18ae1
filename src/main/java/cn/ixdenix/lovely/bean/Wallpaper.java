/*
 * Holds one wallpaper row and the column names the DAO uses to read and write it.
 */
package cn.ixdenix.lovely.bean;

public class Wallpaper {
	public int id;
	public String wPath;
	public int cId;
	// 数据库中的字段
	public static final String ID = "_id";
	public static final String WPATH = "wPath";
	public static final String CID = "cId";

	@Override
	public String toString() {
		return "Wallpaper [id=" + id + ", wPath=" + wPath + ", cId=" + cId + "]";
	}

}
