/*
 * Shared base for the book list screens: it sets up a search field, a list and an optional ad
 * view. The activity registers itself as the search field's TextWatcher and as the list's item
 * click listener. Because it is abstract and gives no onTextChanged or onItemClick, each concrete
 * subclass must supply them. Subclasses show results by passing an entry list to refreshList.
 */
package cn.brameto.android.smartdrug;

import android.app.Activity;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import cn.brameto.android.smartdrug.adapter.BookAdapter;

import java.util.List;

import net.youmi.android.AdView;

public abstract class BookActivity extends Activity implements TextWatcher, AdapterView.OnItemClickListener {
    private EditText searchText;
    private SmartDrugApp app;
    protected ListView listView;
    protected BookAdapter adapter;
    private AdView adView;

    /**
     * Builds a new adapter on every call instead of changing the old one, so the list shows
     * exactly the given entries; an empty list leaves the view empty. The adapter also stays in
     * the protected field for subclasses.
     */
    protected final void refreshList(List entries) {
        adapter = new BookAdapter(this, entries);
        listView.setAdapter(adapter);
        listView.invalidate();
    }

    /*
     * (non-Javadoc)
     * 
     * @see android.app.Activity#onCreate(android.os.Bundle)
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.book_list);
        app = (SmartDrugApp) getApplication();
        listView = (ListView) findViewById(R.id.book_list);
        searchText = (EditText) findViewById(R.id.search_text);
        searchText.addTextChangedListener(this);
        listView.setOnItemClickListener(this);

        // The ad view is added only when the layout has a view with this id; otherwise no ad is
        // shown and adView stays null.
        LinearLayout adLayout = (LinearLayout) findViewById(R.id.book_list_root);
        if (adLayout != null) {
            adView = new AdView(this);
            adLayout.addView(adView);
        }
    }

    /*
     * (non-Javadoc)
     * 
     * @see android.text.TextWatcher#afterTextChanged(android.text.Editable)
     */
    public void afterTextChanged(Editable s) {
    }

    /*
     * (non-Javadoc)
     * 
     * @see android.text.TextWatcher#beforeTextChanged(java.lang.CharSequence,
     *      int, int, int)
     */
    public void beforeTextChanged(CharSequence s, int arg1, int arg2, int arg3) {
    }
}
