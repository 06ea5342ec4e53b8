/*
 * Acts as a receive-content behavior that handles nothing itself. It returns each payload
 * unchanged, so all of its content remains for other handling.
 */
package app.view;

import androidx.core.view.ContentInfoCompat;
import androidx.core.view.OnReceiveContentViewBehavior;
import androidx.core.view.ViewCompat;

import java.util.WeakHashMap;

public final class ContentReceiveBehavior implements OnReceiveContentViewBehavior {
    @Override
    public final ContentInfoCompat onReceiveContent(ContentInfoCompat payload) {
        WeakHashMap weakHashMap = ViewCompat.a;
        return payload;
    }
}
