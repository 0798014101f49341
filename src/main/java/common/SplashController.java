/*
 * Wraps the SplashFlow whose steps run the splash screen.
 */
package common;

public final class SplashController {
    public final SplashFlow flow;

    public SplashController(SplashFlow flow, int flags) {
        this.flow = flow;
    }
}
