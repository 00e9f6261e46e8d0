package unnamed;

/**
 * Function that produces its result asynchronously; it may throw instead of returning a failed
 * future.
 */
public interface AsyncFunction<I, O> {
    ObservableFuture<O> apply(I input) throws Exception;
}
