/*
 * Constants of the card module: how the card API's requests are retried (RetryWithDelay) before
 * their error reaches the RxErrorHandler.
 */
package com.video.edit.skt.card;

public class Constant {
    /**
     * Retries after the first failure, so a request is tried at most three times.
     */
    public static final int RetryWithDelay_maxRetries = 2;
    /**
     * Seconds waited before each retry.
     */
    public static final int RetryWithDelay_retryDelaySecond = 2;
}
