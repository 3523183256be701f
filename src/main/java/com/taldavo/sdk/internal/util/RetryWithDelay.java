/*
 * Builds a handler for RxJava's retryWhen on a Flowable. Each upstream error either schedules a
 * resubscription after a fixed delay in the given time unit, or passes the error on once the limit
 * is reached.
 */
package com.taldavo.sdk.internal.util;

import io.reactivex.Flowable;
import io.reactivex.functions.Function;

import java.util.concurrent.TimeUnit;

public class RetryWithDelay implements Function<Flowable<? extends Throwable>, Flowable<?>> {

    private final int maxRetries;
    private final int retryDelay;
    private int retryCount;
    private TimeUnit timeUnit;

    public RetryWithDelay(int maxRetries, int retryDelaySeconds, TimeUnit timeUnit) {
        this.maxRetries = maxRetries;
        this.retryDelay = retryDelaySeconds;
        this.timeUnit = timeUnit;
        this.retryCount = 0;
    }

    private Flowable retryOrFail(Throwable error) throws Exception {
        retryCount++;
        // With maxRetries 3, the first and second errors each wait and retry, and the third is
        // emitted as an error, so there are at most two retries. The count lives in the instance
        // and is never reset.
        if (retryCount < maxRetries) {
            return Flowable.timer(retryDelay, timeUnit);
        }
        return Flowable.error(error);
    }

    @Override
    public Flowable<?> apply(Flowable<? extends Throwable> attempts) {
        return attempts.flatMap(error -> retryOrFail(error));
    }
}
