// Stand-in for the unserved solnelor asyhttp library: the request callbacks.
package solnelor.com.asyhttp;

import solnelor.com.asyhttp.empty.LoadingAndRetryManager;

/** Callbacks of a request, called on the main thread. */
public interface IUpdateUI<T> {

    void update(T bean, LoadingAndRetryManager manager);

    void sendFail(ExceptionType exceptionType, LoadingAndRetryManager manager);
}
