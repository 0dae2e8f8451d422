/*
 * Signals that an operation finished, with no result and no error.
 */
package app.common.callback;

public interface CompletionCallback { void onComplete(); }
