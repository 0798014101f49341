package common;

// A delayed step of the splash: it leaves for the home screen
public final class SplashTask implements Runnable {
    private final SplashFlow flow;

    public SplashTask(SplashFlow flow) {
        this.flow = flow;
    }

    @Override
    public void run() {
        flow.leave();
    }
}
