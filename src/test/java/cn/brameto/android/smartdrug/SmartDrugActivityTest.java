/*
 * Robolectric tests start the main activity and check its tabs and about screen. After start-up,
 * each of the three static index lists on SmartDrugApp must hold three entries. The test then
 * checks each tab's label and the list activity its content intent opens, in a fixed order. A menu
 * key press must start AboutActivity, and tapping its OK button must finish it.
 */
package cn.brameto.android.smartdrug;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.widget.TabHost;
import android.widget.TextView;

import cn.brameto.android.smartdrug.adapter.BookCheng;
import cn.brameto.android.smartdrug.adapter.BookFangji;
import cn.brameto.android.smartdrug.adapter.BookHuaxue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowTabHost;

@RunWith(RobolectricTestRunner.class)
public class SmartDrugActivityTest {
    /**
     * JUnit builds a new test instance per test method, so each test gets a freshly set-up
     * activity.
     */
    private final SmartDrugActivity main = Robolectric.buildActivity(SmartDrugActivity.class).setup().get();

    @Test
    public void startShowsThreeBookTabsOverLoadedIndexes() {
        assertEquals(3, SmartDrugApp.huaxueEntries.size());
        assertEquals(3, SmartDrugApp.chengEntries.size());
        assertEquals(3, SmartDrugApp.fangjiEntries.size());
        String[] labels = {"化学药", "中成药", "方剂"};
        Class<?>[] books = {BookHuaxue.class, BookCheng.class, BookFangji.class};
        TabHost tabHost = main.getTabHost();
        ShadowTabHost host = shadowOf(tabHost);
        for (int i = 0; i < 3; i++) {
            // Selects each tab first, because the shadow only reports the current tab's spec.
            tabHost.setCurrentTab(i);
            TabHost.TabSpec spec = host.getCurrentTabSpec();
            TextView label = shadowOf(spec).getIndicatorAsView().findViewById(R.id.tab_title_text);
            assertEquals(labels[i], label.getText().toString());
            // Compares class names because the tab content is an intent, not a running activity.
            assertEquals(books[i].getName(), shadowOf(spec).getContentAsIntent().getComponent().getClassName());
        }
    }

    @Test
    public void menuKeyOpensAboutAndOkClosesIt() {
        // True means the activity handled the menu key rather than passing it on.
        assertTrue(main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU)));
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(AboutActivity.class.getName(), intent.getComponent().getClassName());
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class, intent).setup().get();
        about.findViewById(R.id.about_ok).performClick();
        // Finishing is only requested here, so the check reads isFinishing instead of waiting for
        // destruction.
        assertTrue(about.isFinishing());
    }
}
