/*
 * Holds one row of an index file, as DataStore.listIndex fills it.
 */
package cn.brameto.android.smartdrug.data;

public final class IndexEntry {
	public int id;
	public String title;

	public String keyword;
	public String pinyin;
	public String summary;
}
