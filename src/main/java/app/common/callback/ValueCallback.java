/*
 * Delivers a single untyped value, with no failure path.
 */
package app.common.callback;

public interface ValueCallback { void onResult(Object value); }
