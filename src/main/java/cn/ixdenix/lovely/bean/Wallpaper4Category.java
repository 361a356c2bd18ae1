/*
 * Pairs a category code with its list of wallpaper paths, printable through toString.
 */
package cn.ixdenix.lovely.bean;

import java.util.ArrayList;

public class Wallpaper4Category {
	public String categoryCode;
	public ArrayList<String> wPaths;

	@Override
	public String toString() {
		return "Wallpaper4Category [categoryCode=" + categoryCode + ", wPaths="
				+ wPaths + "]";
	}
}
