package cn.brameto.android.smartdrug.data;

/**
 * One drug record of huaxue.data or cheng.data, filled by DataStore.findRecord.
 */
public final class BookEntry {
	public int id;
	public String title;
	public String type;
	public String function;
	public String dosage;
	public String taboo;
	public String interaction;
	public String adverse;
	public String specification;
}
