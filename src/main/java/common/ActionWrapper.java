package common;

import java.util.function.BiConsumer;
import java.util.function.Consumer;

// Hands a future's result, or null on failure, to a callback
public final class ActionWrapper implements BiConsumer<Object, Throwable> {
    private final Consumer<Object> callback;

    public ActionWrapper(Consumer<Object> callback, int flags) {
        this.callback = callback;
    }

    @Override
    public void accept(Object result, Throwable error) {
        callback.accept(result);
    }
}
