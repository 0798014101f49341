package common;

// What the ad service answered before the privacy dialog
public final class AdDecision {
    public final boolean adsEnabled;
    public final boolean attributed;
    public final boolean skipSplash;

    public AdDecision(boolean adsEnabled, boolean attributed, boolean skipSplash) {
        this.adsEnabled = adsEnabled;
        this.attributed = attributed;
        this.skipSplash = skipSplash;
    }
}
