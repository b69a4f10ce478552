/*
 * Lists the index of book type 0, which DataStore reads from huaxue.idx and huaxue.data. Tapping
 * an entry opens PageActivity for it, and changing the filter text runs the search again.
 */
package cn.brameto.android.smartdrug.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import cn.brameto.android.smartdrug.BookActivity;
import cn.brameto.android.smartdrug.PageActivity;
import cn.brameto.android.smartdrug.SmartDrugApp;
import cn.brameto.android.smartdrug.data.IndexEntry;

import java.util.List;

/**
 * 书籍种类 0 的目录
 **/
public class BookHuaxue extends BookActivity {
 	@Override
	public void onCreate (Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Rows come from the list held in SmartDrugApp.huaxueEntries.
		adapter = new BookAdapter(this, SmartDrugApp.huaxueEntries);
		listView.setAdapter(adapter);
	}

	/**
	 * The id comes from the tag that BookAdapter.getView put on the tapped row, not from position.
	 */
	@Override
	public void onItemClick (AdapterView listView,
			View view, int position, long id) {
		// 为数据的查询提供线索
		IndexEntry entry = (IndexEntry) view.getTag();

		// 准备启动视图
		Intent intent = new Intent(this, PageActivity.class);
		// 安排数据：书籍种类
		intent.putExtra("key_book_type", 0);
		// 要找的 ID 号
		intent.putExtra("key_book_id", entry.id);
		// 启动详情页面
		startActivity(intent);
	}

	/**
	 * 在搜索变动的时候，搜索之后重新生成列表
	 **/
	@Override
	public void onTextChanged (CharSequence s, int start,
			int before, int count) {
		// Each change searches again with the whole current text under book type 0.
		List searchList = SmartDrugApp.searchEntries(0, s.toString());
		refreshList(searchList);
	}
}
