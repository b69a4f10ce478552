package cn.brameto.android.smartdrug;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TabHost;
import android.widget.TextView;

import cn.brameto.android.smartdrug.data.IndexEntry;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowTabHost;

/**
 * The start: Robolectric, as the host, starts the launcher from the manifest; this prints each tab's
 * label and the titles of the list that the tab's intent opens. Run it with
 * mvn -B test -Dtest=StartExample
 */
@RunWith(RobolectricTestRunner.class)
public class StartExample {
    @Test
    public void start() throws Exception {
        SmartDrugActivity main = Robolectric.buildActivity(SmartDrugActivity.class).setup().get();
        ShadowTabHost host = shadowOf(main.getTabHost());
        for (int i = 0; i < 3; i++) {
            main.getTabHost().setCurrentTab(i);
            TabHost.TabSpec spec = host.getCurrentTabSpec();
            TextView label = shadowOf(spec).getIndicatorAsView().findViewById(R.id.tab_title_text);
            System.out.println("[" + label.getText() + "]");
            Intent intent = shadowOf(spec).getContentAsIntent();
            Class<? extends Activity> book = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            Activity list = Robolectric.buildActivity(book, intent).setup().get();
            ListAdapter adapter = ((ListView) list.findViewById(R.id.book_list)).getAdapter();
            for (int j = 0; j < adapter.getCount(); j++) {
                System.out.println("  " + ((IndexEntry) adapter.getItem(j)).title);
            }
        }
    }
}
