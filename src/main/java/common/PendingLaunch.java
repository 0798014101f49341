/*
 * Holds the home intent that LaunchRouter.handleIntent builds from an ad-source launch.
 */
package common;

import android.content.Intent;

public final class PendingLaunch {
    public static Intent intent;
}
