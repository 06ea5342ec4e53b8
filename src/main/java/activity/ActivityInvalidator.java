/*
 * A Runnable that branches on a fixed kind code. Kind 0 asks the held activity to invalidate its
 * options menu. Any other kind passes the activity to the static ComponentActivity.s.
 */
package activity;

import androidx.activity.ComponentActivity;

public final class ActivityInvalidator implements Runnable {

    public final int kind;

    public final ComponentActivity activity;

    public ActivityInvalidator(ComponentActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int kind = this.kind;
        ComponentActivity componentActivity = this.activity;
        // Only the value 0 selects the menu branch. Any other value, negative ones included, falls
        // to the default.
        switch (kind) {
            case 0:
                int unused = ComponentActivity.G;
                componentActivity.invalidateOptionsMenu();
                break;
            default:
                ComponentActivity.s(componentActivity);
                break;
        }
    }
}
