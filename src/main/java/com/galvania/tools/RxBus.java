/*
 * One shared bus: events reach only those subscribed when post runs, and each subscriber filters
 * by class.
 */
package com.galvania.tools;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

/**
 * An app-wide event bus over one PublishSubject.
 */
public class RxBus {

    private static final RxBus BUS = new RxBus();

    /**
     * Serialized so post may run on several threads; PublishSubject replays nothing.
     */
    private final Subject<Object> bus = PublishSubject.create().toSerialized();

    public static RxBus getIntanceBus() {
        return BUS;
    }

    public void post(Object event) {
        bus.onNext(event);
    }

    public <T> Observable<T> toObservable(Class<T> eventType) {
        // ofType also passes subclasses of eventType.
        return bus.ofType(eventType);
    }
}
