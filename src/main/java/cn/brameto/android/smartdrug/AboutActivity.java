/*
 * Shows the about screen and closes it when its OK button is pressed, through an AboutOkListener
 * that holds this activity and calls finish on it.
 */
package cn.brameto.android.smartdrug;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;

public class AboutActivity extends Activity {

    /*
     * (non-Javadoc)
     * 
     * @see android.app.Activity#onCreate(android.os.Bundle)
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.about);
        Button okBtn = (Button) findViewById(R.id.about_ok);
        okBtn.setOnClickListener(new AboutOkListener(this));
    }

}
