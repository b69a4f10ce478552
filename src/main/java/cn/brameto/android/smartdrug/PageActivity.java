/*
 * Shows one entry in full, with each row pairing a green label with one field of that entry. The
 * intent says which book type and which entry id to show. onCreate only finds the views and adds
 * an optional ad view. onStart reads the intent, clears rows left from a previous visit and
 * rebuilds them from the entry fetched through SmartDrugApp, whose lookups are cached. The row
 * container must keep the title view first and the bottom view last, because new rows are inserted
 * between them by index.
 */
package cn.brameto.android.smartdrug;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.brameto.android.smartdrug.data.BookEntry;
import cn.brameto.android.smartdrug.data.FangjiEntry;

import net.youmi.android.AdView;

public class PageActivity extends Activity {

    /**
     * Application object; onStart gets the cached entry lookups through it.
     */
    private SmartDrugApp app;
    private TextView titleView;
    private TextView bottomView;
    /**
     * Entry id and book type, read again from the intent on each onStart.
     */
    private int bookId;
    private LinearLayout rowContainer;
    private int bookType;
    private LayoutInflater inflater;
    private AdView adView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.book_page);
        app = (SmartDrugApp) getApplication();
        rowContainer = (LinearLayout) findViewById(R.id.page_row_container);
        titleView = (TextView) findViewById(R.id.page_row_top);
        bottomView = (TextView) findViewById(R.id.page_row_bottom);
        inflater = LayoutInflater.from(this);

        // The ad view is added only when a view with this id exists, so the page still works
        // without it.
        LinearLayout adLayout = (LinearLayout) findViewById(R.id.book_page_root);
        if (adLayout != null) {
            adView = new AdView(this);
            adLayout.addView(adView);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        Intent intent = getIntent();
        // Both extras default to 0, so an intent without them shows entry 0 of book type 0.
        bookId = intent.getIntExtra("key_book_id", 0);
        bookType = intent.getIntExtra("key_book_type", 0);
        // onStart runs again when the user returns; drop the rows of the last visit, keeping the
        // title and bottom views.
        rowContainer.removeViews(1, rowContainer.getChildCount() - 2);
        // The removal just above keeps the first and last children. After a drug page the
        // container holds the title, 6 rows and the bottom, 8 children, so removeViews(1, 6)
        // leaves just the two fixed views. On the first visit there are only 2 children and
        // nothing is removed. A bookType other than 0, 1 or 2 builds no rows, leaving only those
        // two views.
        try {
            // types 0 and 1 are drug books, type 2 is the fangji book
            if (bookType == 0 || bookType == 1) {
                // getBook uses a separate cache for each bookType, so type 0 and type 1 entries
                // with the same id stay apart.
                BookEntry bookEntry = app.getBook(bookType, bookId);
                // Six rows in a fixed order: type, function, dosage, taboo, interaction and
                // adverse effects. The title and specification go to the fixed top and bottom
                // views instead.
                for (int i = 0; i < 6; i++) {
                    // A fresh row view is inflated for each field with no parent, because addView
                    // below attaches it to the container.
                    TextView text = (TextView) inflater.inflate(R.layout.page_row, null);
                    switch (i) {
                        case 0:
                            // The label is wrapped in a green font tag and the field text is
                            // appended without escaping, so Html.fromHtml renders any markup
                            // inside the field as well.
                            text.setText(Html.fromHtml("<font color='green'>"
                                    + getString(R.string.page_label_type) + "</font>" + bookEntry.type));
                            break;
                        case 1:
                            text.setText(Html.fromHtml("<font color='green'>"
                                    + getString(R.string.page_label_function) + "</font>" + bookEntry.function));
                            break;
                        case 2:
                            text.setText(Html.fromHtml("<font color='green'>"
                                    + getString(R.string.page_label_dosage) + "</font>" + bookEntry.dosage));
                            break;
                        case 3:
                            text.setText(Html.fromHtml("<font color='green'>"
                                    + getString(R.string.page_label_taboo) + "</font>" + bookEntry.taboo));
                            break;
                        case 4:
                            text.setText(Html.fromHtml("<font color='green'>"
                                    + getString(R.string.page_label_inteaction) + "</font>" + bookEntry.interaction));
                            break;
                        case 5:
                            text.setText(Html.fromHtml("<font color='green'>"
                                    + getString(R.string.page_label_adverse) + "</font>" + bookEntry.adverse));
                            break;
                    }
                    // Index i + 1 places row i right after the rows before it, so the rows appear
                    // in loop order and the bottom view stays last; for i = 0 the row goes to
                    // index 1, just below the title.
                    rowContainer.addView(text, i + 1);
                }
                // The title and bottom views are reused across visits, so their text is
                // overwritten here rather than rebuilt.
                titleView.setText(Html.fromHtml("<font color='green'>" + getString(R.string.page_label_title)
                        + "</font>" + bookEntry.title));
                bottomView.setText(Html.fromHtml("<font color='green'>"
                        + getString(R.string.page_label_specification) + "</font>" + bookEntry.specification));
            } else if (bookType == 2) {
                // getFangji looks up by id alone, since there is a single fangji book with its own
                // cache.
                FangjiEntry fangjiEntry = app.getFangji(bookId);
                // Thirteen rows, from source through book, built the same way as the drug rows;
                // the title and the other field go to the top and bottom views.
                for (int i = 0; i < 13; i++) {
                    TextView text = (TextView) inflater.inflate(R.layout.page_row, null);
                    switch (i) {
                        case 0:
                            text.setText(Html.fromHtml("<font color='green'>"
                                    + getString(R.string.page_label_fj_source) + "</font>" + fangjiEntry.source));
                            break;
                        case 1:
                            text.setText(Html.fromHtml("<font color='green'>"
                                    + getString(R.string.page_label_category) + "</font>" + fangjiEntry.category));
                            break;
                        case 2:
                            text.setText(Html.fromHtml("<font color='green'>"
                                    + getString(R.string.page_label_fj_type) + "</font>" + fangjiEntry.type));
                            break;
                        case 3:
                            text.setText(Html.fromHtml("<font color='green'>"
                                    + getString(R.string.page_label_fj_composition) + "</font>"
                                    + fangjiEntry.composition));
                            break;
                        case 4:
                            text.setText(Html.fromHtml("<font color='green'>"
                                    + getString(R.string.page_label_fj_function) + "</font>" + fangjiEntry.function));
                            break;
                        case 5:
                            text.setText(Html.fromHtml("<font color='green'>"
                                    + getString(R.string.page_label_fj_major_function) + "</font>"
                                    + fangjiEntry.majorFunction));
                            break;
                        case 6:
                            text.setText(Html.fromHtml("<font color='green'>"
                                    + getString(R.string.page_label_fj_usage) + "</font>" + fangjiEntry.usage));
                            break;
                        case 7:
                            text.setText(Html.fromHtml("<font color='green'>"
                                    + getString(R.string.page_label_fj_taboo) + "</font>" + fangjiEntry.taboo));
                            break;
                        case 8:
                            text.setText(Html.fromHtml("<font color='green'>"
                                    + getString(R.string.page_label_fj_description) + "</font>"
                                    + fangjiEntry.description));
                            break;
                        case 9:
                            text.setText(Html.fromHtml("<font color='green'>"
                                    + getString(R.string.page_label_fj_huacai) + "</font>" + fangjiEntry.huacai));
                            break;
                        case 10:
                            text.setText(Html.fromHtml("<font color='green'>"
                                    + getString(R.string.page_label_fj_reference) + "</font>"
                                    + fangjiEntry.reference));
                            break;
                        case 11:
                            text.setText(Html.fromHtml("<font color='green'>"
                                    + getString(R.string.page_label_fj_annotation) + "</font>"
                                    + fangjiEntry.annotation));
                            break;
                        case 12:
                            text.setText(Html.fromHtml("<font color='green'>"
                                    + getString(R.string.page_label_fj_book) + "</font>" + fangjiEntry.book));
                            break;
                    }
                    // With 13 rows the container ends with 15 children, which the next onStart
                    // trims back to 2 with removeViews(1, 13).
                    rowContainer.addView(text, i + 1);
                }
                titleView.setText(Html.fromHtml("<font color='green'>" + getString(R.string.page_label_title)
                        + "</font>" + fangjiEntry.title));
                bottomView.setText(Html.fromHtml("<font color='green'>" + getString(R.string.page_label_fj_other)
                        + "</font>" + fangjiEntry.other));
            }
        } catch (Exception e) {
            // Failures, such as a null entry from the lookup, are only printed. Rows already added
            // stay on screen, and the title and bottom keep the text they had before.
            e.printStackTrace();
        }
    }
}
