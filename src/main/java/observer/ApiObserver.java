package observer;

import io.reactivex.rxjava3.core.Observer;

/**
 * Receives one answer of the app's server.
 */
public abstract class ApiObserver<T> implements Observer<T> {
}
