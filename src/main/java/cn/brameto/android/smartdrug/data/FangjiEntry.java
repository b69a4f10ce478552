/*
 * Holds one prescription as plain public fields: an integer id and string fields. Nothing in the
 * class reads, checks or defaults them, so unfilled fields stay null.
 */
package cn.brameto.android.smartdrug.data;

/**
 * One prescription of fangji.data, filled by DataStore.loadPrescription.
 */
public final class FangjiEntry {
	public int id;
	public String title;
	public String composition;
	public String usage;
	public String dosage;
	public String function;
	public String majorFunction;
	public String taboo;
	public String cautions;
	public String type;
	public String source;
	public String annotation;
	public String category;
	public String description;
	public String huacai;
	public String reference;
	public String book;
	public String other;
}
