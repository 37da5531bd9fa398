// Stand-in for the unserved solnelor asyhttp library: why a request failed.
package solnelor.com.asyhttp;

/** Failure kind passed to IUpdateUI.sendFail. */
public enum ExceptionType {
    /** The request failed (no answer or an error status). */
    NETWORK,
    /** The body could not be parsed into the bean class. */
    PARSE
}
