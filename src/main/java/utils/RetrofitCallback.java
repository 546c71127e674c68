/*
 * Callback with two outcomes: a typed response object, or the Throwable from a failure.
 */
package utils;

public interface RetrofitCallback<T> {

    void onFailure(Throwable throwable);

    void onResponse(T object);
}
