/*
 * Unchecked exception that carries a message together with its underlying cause.
 */
package com.brimerex.android.exception;

public class ApiOperationException extends RuntimeException {
    public ApiOperationException(String text, Throwable t) {
        super(text, t);
    }
}
