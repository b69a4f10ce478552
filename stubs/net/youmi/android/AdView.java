// Stand-in for the ad SDK's banner view (an ad service, not rebuilt here): it shows no ads.
package net.youmi.android;

import android.content.Context;
import android.widget.LinearLayout;

/**
 * An empty view: appended below a list or a page, it takes none of their room.
 */
public class AdView extends LinearLayout {
    public AdView(Context context) {
        super(context);
    }
}
