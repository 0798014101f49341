package common;

public final class LaunchGate {

    // A pending launch goes only on a cold start, when no screen of the app is in front
    public static boolean isAllowed() {
        return ActivityTracker.INSTANCE.current == null;
    }
}
