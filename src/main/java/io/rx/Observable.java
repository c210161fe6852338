/*
 * Base type for push sources that callers subscribe to with an Observer. subscribe runs the plugin
 * subscribe hook and then the subclass's subscribeActual. The conversion and scheduling methods
 * wrap this source in operator objects and pass each through RxJavaPlugins.onAssembly.
 * toFlowableWithStrategy first adapts the source with FlowableFromObservable and then adds the
 * operator that matches the chosen strategy.
 */
package io.rx;

import io.rx.exceptions.Exceptions;
import io.rx.internal.functions.ObjectHelper;
import io.rx.internal.operators.flowable.FlowableFromObservable;
import io.rx.internal.operators.flowable.FlowableOnBackpressureError;
import io.rx.plugins.RxJavaPlugins;

public abstract class Observable<T> implements ObservableSource<T> {

    public final Completable toCompletable(){
        return RxJavaPlugins.onAssembly(new io.rx.internal.operators.observable.b_2(this));
    }

    public final d_2<T> toFlowable(){
        return RxJavaPlugins.onAssembly(new io.rx.internal.operators.observable.c_2(this));
    }

    public final i<T> toMaybe(){
        return RxJavaPlugins.onAssembly(new io.rx.internal.operators.observable.d_2(this, null));
    }

    @Override
    public final void subscribe(Observer<? super T> observer) {
        ObjectHelper.requireNonNull(observer, "observer is null");
        try {
            // The hook may replace the observer, and the non-null result is what subscribeActual
            // receives.
            Observer observer2 = RxJavaPlugins.onSubscribe(this, observer);
            ObjectHelper.requireNonNull(observer2, "The RxJavaPlugins.onSubscribe hook returned a null Observer. Please change the handler provided to RxJavaPlugins.setOnObservableSubscribe for invalid null returns. Further reading: https://github.com/ReactiveX/RxJava/wiki/Plugins");
            subscribeActual(observer2);
        } catch (NullPointerException nullPointerException) {
            throw nullPointerException;
        } catch (Throwable ex) {
            // throwIfFatal rethrows fatal throwables. Others go to the plugin error handler and
            // are then rethrown wrapped in a NullPointerException with the original as its cause.
            Exceptions.throwIfFatal(ex);
            RxJavaPlugins.onError(ex);
            NullPointerException nullPointerException2 = new NullPointerException("Actually not, but can't throw other exceptions due to RS");
            nullPointerException2.initCause(ex);
            throw nullPointerException2;
        }
    }

    protected abstract void subscribeActual(Observer<? super T> observer);

    public final Observable<T> subscribeOn(Scheduler observable) {
        ObjectHelper.requireNonNull(observable, "scheduler is null");
        return RxJavaPlugins.onAssembly(new io.rx.internal.operators.observable.e(this, observable));
    }

    public final BackpressureSource<T> toFlowableWithStrategy(BackpressureStrategy backpressureStrategy) {
        BackpressureSource fransformedBackpressureSource = new FlowableFromObservable(this);
        // A null strategy makes this enum switch throw NullPointerException. Any constant not
        // listed falls to the default, which buffers with the default size.
        switch (backpressureStrategy) {
            case DROP:
                return fransformedBackpressureSource.onBackpressureDrop();
            case MISSING:
                // MISSING returns the adapter with no backpressure operator added.
                return fransformedBackpressureSource;
            case ERROR:
                return RxJavaPlugins.onAssembly(new FlowableOnBackpressureError(fransformedBackpressureSource));
            case LATEST:
                return fransformedBackpressureSource.onBackpressureLatest();
            default:
                return fransformedBackpressureSource.onBackpressureBufferDefault();
        }
    }
}
