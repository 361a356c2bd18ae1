/*
 * Plain data holder for one category (id, name, path, code), with toString listing all four
 * fields.
 */
package cn.ixdenix.lovely.bean;

/**
 * 分类信息的javabean
 *
 */
public class CategoryInfo {
	public int id;
	public String cName;
	public String cPath;
	public String code;

	@Override
	public String toString() {
		return "CategoryInfo [id=" + id + ", cName=" + cName + ", cPath="
				+ cPath + ", code=" + code + "]";
	}
}
