package utils;

import rx.Observable;
import rx.Subscriber;

public class WSResponseHandle {

    /**
     * Subscribes to the request. The parsed reply goes to onResponse, an error (no connection, an
     * HTTP error, an unreadable reply) to onFailure, on whatever thread the observable observes on.
     */
    public static void subscribe(Observable<?> observable, final RetrofitCallback callback) {
        observable.subscribe(new Subscriber<Object>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                callback.onFailure(e);
            }

            @Override
            public void onNext(Object o) {
                callback.onResponse(o);
            }
        });
    }
}
