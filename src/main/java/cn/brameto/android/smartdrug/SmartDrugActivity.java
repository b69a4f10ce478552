/*
 * Main screen: a tab host with three tabs, each running its own list activity inside the tab, plus
 * a menu-key shortcut to the about screen. onCreate must set tabHost before calling addTab,
 * because addTab builds each indicator from the tab host's context.
 */
package cn.brameto.android.smartdrug;

import android.app.TabActivity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TabHost;
import android.widget.TextView;

import cn.brameto.android.smartdrug.adapter.BookCheng;
import cn.brameto.android.smartdrug.adapter.BookFangji;
import cn.brameto.android.smartdrug.adapter.BookHuaxue;

import net.youmi.android.bK;

public class SmartDrugActivity extends TabActivity {
    private TabHost tabHost;
    // Registers the ad SDK credentials.
    static {
        bK.a("YOUR_APP_ID", "YOUR_APP_SECRET");
    }

    /**
     * Builds a custom indicator from the tab title layout, with the given drawable as its
     * background and the label as its text. The label string also serves as the tab tag, and the
     * tab content is an intent that starts activityClass inside the tab.
     */
    private void addTab(int labelRes, int iconRes, Class activityClass) {
        LayoutInflater inflater = LayoutInflater.from(tabHost.getContext());
        View titleView = inflater.inflate(R.layout.book_tab_title, null);
        titleView.setBackgroundResource(iconRes);
        ((TextView) titleView.findViewById(R.id.tab_title_text)).setText(labelRes);
        String label = getResources().getString(labelRes);
        Intent intent = new Intent().setClass(this, activityClass);
        TabHost.TabSpec spec = tabHost.newTabSpec(label).setIndicator(titleView).setContent(intent);
        tabHost.addTab(spec);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Only the key-down of the menu key is handled here: it starts the about screen and
        // returns true, so the event goes no further. The matching key-up and every other key go
        // to the default handling.
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            switch (event.getKeyCode()) {
                case KeyEvent.KEYCODE_MENU:
                    startActivity(new Intent(this, AboutActivity.class));
                    return true;
                default:
                    break;
            }
        }
        return super.dispatchKeyEvent(event);
    }

    /*
     * (non-Javadoc)
     * 
     * @see android.app.Activity#onCreate(android.os.Bundle)
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.main_book);
        tabHost = getTabHost();
        // Tabs appear in call order from left to right, matching the left, middle and right
        // background drawables.
        addTab(R.string.book_title_hx, R.drawable.tab_left_bg, BookHuaxue.class);
        addTab(R.string.book_title_zc, R.drawable.tab_middle_bg, BookCheng.class);
        addTab(R.string.book_title_fj, R.drawable.tab_right_bg, BookFangji.class);
    }
}
