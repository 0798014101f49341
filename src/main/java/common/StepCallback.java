package common;

import java.util.function.Consumer;

// Runs one step of the splash on the main thread once the ad decision has arrived
public final class StepCallback implements Consumer<Object> {
    private final SplashFlow flow;
    private final int step;

    public StepCallback(SplashFlow flow, int step) {
        this.flow = flow;
        this.step = step;
    }

    @Override
    public void accept(Object decision) {
        flow.handler.post(flow.steps[step]);
    }
}
