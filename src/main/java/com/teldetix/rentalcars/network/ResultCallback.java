/*
 * Delivers an outcome either as an error code with a message or as a result.
 */
package com.teldetix.rentalcars.network;

public interface ResultCallback<T> {
    void onError(int code, String message);

    <T> void onSuccess(T result);
}
