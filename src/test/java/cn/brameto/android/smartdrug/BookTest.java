/*
 * Robolectric tests drive the chemical-drug and prescription list activities, then the
 * PageActivity that a tapped row starts. openRow captures the intent a click starts and checks its
 * book type. openPage builds the page and takes it through pause, stop, restart and resume before
 * reading its rows, so row counts are checked after a return to the page. assertLabels fixes the
 * page layout: a title row, one row per label, then one trailing row.
 */
package cn.brameto.android.smartdrug;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.brameto.android.smartdrug.adapter.BookFangji;
import cn.brameto.android.smartdrug.adapter.BookHuaxue;
import cn.brameto.android.smartdrug.data.IndexEntry;

import net.youmi.android.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class BookTest {

    /**
     * Builds one space-separated line of every adapter item's title and trims it. An empty adapter
     * yields "", which the search test relies on.
     */
    private static String titles(ListView list) {
        StringBuilder titles = new StringBuilder();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            titles.append(((IndexEntry) list.getAdapter().getItem(i)).title).append(' ');
        }
        return titles.toString().trim();
    }

    /** Taps a row as the list shows it and opens the page that the tap starts. */
    private static LinearLayout openRow(BookActivity book, int position, int bookType) {
        ListView list = book.findViewById(R.id.book_list);
        View row = list.getAdapter().getView(position, null, list);
        // Passes the position as the row id too. The click is what starts the next activity, which
        // the shadow records.
        list.performItemClick(row, position, position);
        Intent intent = shadowOf(book).getNextStartedActivity();
        // The tests expect type 0 from the chemical list and 2 from the prescription list. An
        // absent extra reads as -1 and fails here.
        assertEquals(bookType, intent.getIntExtra("key_book_type", -1));
        return openPage(intent);
    }

    /** Opens the page, then leaves it and comes back, as the home key does. */
    private static LinearLayout openPage(Intent intent) {
        ActivityController<PageActivity> page = Robolectric.buildActivity(PageActivity.class, intent).setup();
        // A page that added its rows again on restart or resume would show more children than the
        // counts below allow.
        page.pause().stop().restart().resume();
        return page.get().findViewById(R.id.page_row_container);
    }

    private static String text(LinearLayout rows, int index) {
        return ((TextView) rows.getChildAt(index)).getText().toString();
    }

    private static void assertLabels(LinearLayout rows, String... labels) {
        // Two more than the labels: index 0 is the title row and the last index is the trailing
        // row. For example, six labels give eight children.
        assertEquals(labels.length + 2, rows.getChildCount());
        for (int i = 0; i < labels.length; i++) {
            // Uses the row text as the message so a failure shows what the row actually held, and
            // offsets by one to skip the title row.
            assertTrue(text(rows, i + 1), text(rows, i + 1).startsWith(labels[i]));
        }
    }

    @Test
    public void browseShowsEveryEntryOnTopMiddleAndBottomRowsAboveTheAd() {
        BookHuaxue book = Robolectric.buildActivity(BookHuaxue.class).setup().get();
        ListView list = book.findViewById(R.id.book_list);
        // Titles appear in the order the adapter returns them.
        assertEquals("阿司匹林 对乙酰氨基酚 阿莫西林", titles(list));
        int[] backgrounds = {R.drawable.row_top_bg, R.drawable.row_middle_bg, R.drawable.row_bottom_bg};
        for (int i = 0; i < 3; i++) {
            View row = list.getAdapter().getView(i, null, list);
            // With three entries, the first, middle and last rows each get a distinct background
            // resource.
            assertEquals(backgrounds[i], shadowOf(row.getBackground()).getCreatedFromResId());
        }
        View summary = list.getAdapter().getView(1, null, list).findViewById(R.id.book_row_desc);
        assertEquals("解热镇痛药", ((TextView) summary).getText().toString());
        LinearLayout root = book.findViewById(R.id.book_list_root);
        // The ad view must be the root's last child, below the list.
        assertTrue(root.getChildAt(root.getChildCount() - 1) instanceof AdView);
    }

    @Test
    public void searchMatchesTitleAsTypedOrKeywordLowercased() {
        BookHuaxue book = Robolectric.buildActivity(BookHuaxue.class).setup().get();
        ListView list = book.findViewById(R.id.book_list);
        EditText search = book.findViewById(R.id.search_text);
        search.setText("阿");
        assertEquals("阿司匹林 阿莫西林", titles(list));
        // Upper-case Latin input still finds an entry, so matching is not limited to the title
        // text as typed.
        search.setText("AMXL");
        assertEquals("阿莫西林", titles(list));
        search.setText("无此药");
        assertEquals("", titles(list));
        // Clearing the field restores all three entries.
        search.setText("");
        assertEquals(3, list.getAdapter().getCount());
    }

    @Test
    public void drugEntryShowsTitleSixRowsAndSpecification() {
        // Taps the third row of the chemical list, which must start a page of book type 0.
        LinearLayout rows = openRow(Robolectric.buildActivity(BookHuaxue.class).setup().get(), 2, 0);
        assertEquals("名称：阿莫西林", text(rows, 0));
        assertLabels(rows, "类别：", "功能主治：", "用法用量：", "禁忌：", "药物相互作用：", "不良反应：");
        assertEquals("类别：抗生素（青霉素类）", text(rows, 1));
        assertEquals("不良反应：恶心、腹泻、皮疹，偶见过敏性休克。", text(rows, 6));
        // Index 7 is the trailing row after the six labelled rows.
        assertEquals("规格：胶囊：0.25克。", text(rows, 7));
    }

    @Test
    public void drugIdMissingFromDataLeavesPageWithoutRows() {
        // Builds the intent by hand because id 99 is absent from the type-1 data, and no list row
        // could produce it.
        Intent intent = new Intent().putExtra("key_book_type", 1).putExtra("key_book_id", 99);
        // Only two children remain, with no labelled rows between them.
        assertEquals(2, openPage(intent).getChildCount());
    }

    @Test
    public void prescriptionShowsTitleThirteenRowsAndOther() {
        // Taps the first prescription row, which must start a page of book type 2.
        LinearLayout rows = openRow(Robolectric.buildActivity(BookFangji.class).setup().get(), 0, 2);
        assertEquals("名称：麻黄汤", text(rows, 0));
        assertLabels(rows, "出处：", "分类：", "剂型：", "组成：", "功用：", "主治：", "用法：", "禁忌：",
                "方解：", "化裁：", "附方：", "按语：", "方歌：");
        assertEquals("出处：《伤寒论》", text(rows, 1));
        assertEquals("方歌：麻黄汤中用桂枝，杏仁甘草四般施，发热恶寒头项痛，喘而无汗服之宜。", text(rows, 13));
        // Index 14 is the trailing row after the thirteen labelled rows.
        assertEquals("其他：现代常用于感冒、流行性感冒、支气管哮喘属风寒表实证者。", text(rows, 14));
    }
}
