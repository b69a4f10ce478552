/*
 * Turns IndexEntry items into list rows showing title and summary, and stores each entry as the
 * row's tag for the click handlers to read. Backgrounds go by position: with three rows, 0 gets
 * the top one, 1 the middle and 2 the bottom, while a single row gets the top one.
 */
package cn.brameto.android.smartdrug.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import cn.brameto.android.smartdrug.R;
import cn.brameto.android.smartdrug.data.IndexEntry;

import java.util.List;

public final class BookAdapter extends ArrayAdapter {
	private Context context;
	private LayoutInflater inflater;

	// 构造函数
	public BookAdapter (Context context, List list) {
		// Resource id 0 goes unused because getView inflates book_row itself.
		super(context, 0, list);
		this.context = context;
		inflater = LayoutInflater.from(this.context);
	}

	// 重新渲染界面
	@Override
	public View getView (int position, View convertView, ViewGroup parent) {
		IndexEntry entry = (IndexEntry) getItem(position);
		// A recycled row keeps its old text, tag and background, so all three are set again below.
		View view        = convertView;

		// 如果可以重用就不重新生成，提高性能
		if (null == view)
			view = inflater.inflate(R.layout.book_row, null);

		// 与视图绑定
		((TextView) view.findViewById(R.id.book_row_title)).setText(entry.title);
		((TextView) view.findViewById(R.id.book_row_desc)).setText(entry.summary);

		// 设置 Tag
		view.setTag(entry);

		// 首行、末行和中间行使用不同的背景
		if (0 == position)
			view.setBackgroundResource(R.drawable.row_top_bg);
		else if (getCount() - 1 == position)
			view.setBackgroundResource(R.drawable.row_bottom_bg);
		else
			view.setBackgroundResource(R.drawable.row_middle_bg);

		return view;
	}
}
