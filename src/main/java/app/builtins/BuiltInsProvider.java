package app.builtins;

import ba.w_2;

/**
 * Adds no members of its own to w_2.
 */
public interface BuiltInsProvider extends w_2 {
}
