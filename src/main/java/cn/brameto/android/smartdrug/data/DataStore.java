/*
 * Reads the app's binary asset files with DataInputStream. The .idx files give a book type's entry
 * list, and the .data files are scanned from the start until the record with the wanted id is
 * found. One instance is shared through a static field.
 */
package cn.brameto.android.smartdrug.data;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class DataStore {
	private static DataStore instance;

	private Context context;
	private AssetManager assets;

	private DataStore (Context context) {
		this.context = context;
		this.assets = context.getAssets();
	}

	/**
	 * Later calls return the first instance, whatever context they pass.
	 */
	public static DataStore getInstance (Context context) {
		if (null == instance)
			instance = new DataStore(context);
		return instance;
	}

	/**
	 * 读取方剂
	 **/
	public FangjiEntry loadPrescription (int fangjiId) throws IOException {
		DataInputStream dis = null;

		try {
			dis = new DataInputStream(assets.open("fangji.data"));

			// 逐条比对 ID，不符则跳过该条记录的其余字段
			while (dis.readInt() != fangjiId) {
				// A fangji record is an int id and 17 strings, the same 17 read below, so reading
				// them skips a record that does not match.
				for (int i = 0; i < 17; i++)
					dis.readUTF();
			}

			FangjiEntry fj = new FangjiEntry();

			// 读取方剂的基本信息
			fj.id             = fangjiId;
			fj.title          = dis.readUTF();
			fj.composition    = dis.readUTF();
			fj.usage          = dis.readUTF();
			fj.dosage         = dis.readUTF();
			fj.function       = dis.readUTF();
			fj.majorFunction  = dis.readUTF();
			fj.taboo          = dis.readUTF();
			fj.cautions       = dis.readUTF();
			fj.type           = dis.readUTF();
			fj.source         = dis.readUTF();
			fj.annotation     = dis.readUTF();

			fj.category    = dis.readUTF();
			fj.description = dis.readUTF();
			fj.huacai      = dis.readUTF();
			fj.reference   = dis.readUTF();
			fj.book        = dis.readUTF();
			fj.other       = dis.readUTF();

			dis.close();

			return fj;
		} catch (Exception e) {
			e.printStackTrace();
			if (null != dis)
				dis.close();
			throw e;
		}
	}

	/**
	 * 读取索引：
	 *  - 书籍的目录
	 *  - 方剂的全部索引
	 **/
	public List listIndex (int bookType) {
		DataInputStream dis;
		List list = new ArrayList();
		// Any type other than 1 or 2 reads huaxue.idx.
		String filename = "huaxue.idx";

		try {
			if (1 == bookType)
				filename = "cheng.idx";
			else if (2 == bookType)
				filename = "fangji.idx";

			dis = new DataInputStream(assets.open(filename));

			// The count is followed, for each entry, by an int id and the keyword, pinyin, title
			// and summary strings.
			int count = dis.readInt();

			for (int i = 0; i < count; i++) {
				IndexEntry entry = new IndexEntry();
				entry.id       = dis.readInt();
				entry.keyword  = dis.readUTF();
				entry.pinyin   = dis.readUTF();
				entry.title    = dis.readUTF();
				entry.summary  = dis.readUTF();

				list.add(entry);
			}

			dis.close();
		} catch (Exception e) {
			// Failures are only printed, and the entries read so far are returned, so the list may
			// be short or empty.
			e.printStackTrace();
		}

		return list;
	}

	/**
	 * 读取本草的药物条目
	 **/
	public BookEntry findRecord (int bookType, int id) throws Exception {
		DataInputStream dis = null;
		String filename = "huaxue.data";

		try {
			if (1 == bookType)
				filename = "cheng.data";
			else if (2 == bookType)
				throw new Exception();

			try {
				// 打开对应的数据文件
				dis = new DataInputStream(assets.open(filename));

				// 逐条比对 ID，不符则跳过该条记录的其余字段
				int pid = dis.readInt();
				while (pid != id) {
					// Here a record is an id and 8 strings, the same 8 read below.
					for (int i = 0; i < 8; i++)
						dis.readUTF();

					pid = dis.readInt();
				}

				// 设置 id
				BookEntry entry = new BookEntry();
				entry.id = id;

				// 读取目标记录
				entry.title     = dis.readUTF();
				entry.type      = dis.readUTF();
				entry.function  = dis.readUTF();
				entry.dosage    = dis.readUTF();
				entry.taboo     = dis.readUTF();
				entry.interaction = dis.readUTF();
				entry.adverse   = dis.readUTF();
				entry.specification = dis.readUTF();

				dis.close();

				return entry;
			} catch (Exception e) {
				e.printStackTrace();
				if (null != dis)
					dis.close();
				throw e;
			}
		} catch (Exception e) {
			throw e;
		}
	}
}
