/*
 * Click listener that finishes the AboutActivity it was built with, which returns the user to the
 * screen that opened it.
 */
package cn.brameto.android.smartdrug;

import android.view.View;

final class AboutOkListener implements View.OnClickListener {
    private AboutActivity activity;

    AboutOkListener(AboutActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.finish();
    }
}
