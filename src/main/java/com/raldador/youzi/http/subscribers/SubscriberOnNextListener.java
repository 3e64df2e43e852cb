package com.raldador.youzi.http.subscribers;

/**
 * A request's reply: onNext with the reply's info (null included), onError on a failure.
 */
public interface SubscriberOnNextListener<T> {
    void onNext(T t);

    default void onError(Throwable e) {
    }
}
