/*
 * Process-wide event bus: every event goes into one PublishSubject, and subscribers filter it by
 * class. Only subscribers already listening when an event is published receive it.
 */
package com.torbevik.data

import com.torbevik.generated.TytoBus
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

object RxBus : TytoBus() {

    private val publisher = PublishSubject.create<Any>()

    fun publish(event: Any) {
        publisher.onNext(event)
    }

    //react to string event from TytoBus
    override fun publish(event: String?) {
        // Null strings are dropped here and never reach the subject.
        event ?: return
        publisher.onNext(event)
    }

     /**
      * ofType also passes subclasses of eventType.
      */
     fun <T : Any> listen(eventType: Class<T>): Observable<T> = publisher.ofType(eventType)
}
