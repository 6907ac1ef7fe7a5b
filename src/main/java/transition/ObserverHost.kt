package transition

import snapshot.ObserverWrapper

/** An observable that takes observers, as app.lambdas.LambdaDispatch1 kind 12 registers one (written from that call). */
interface ObserverHost : runtime.Observable {
    fun addObserver(observer: ObserverWrapper)
}
