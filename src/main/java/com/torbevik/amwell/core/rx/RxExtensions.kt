/*
 * Builds a cold Observable that emits the given value once, then completes.
 */
package com.torbevik.amwell.core.rx

import io.reactivex.Observable

fun <T> createEmptyObservable(value: T): Observable<T> {
    return Observable.create<T> {
        it.onNext(value)
        it.onComplete()
    }
}
