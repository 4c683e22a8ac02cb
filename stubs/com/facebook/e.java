package com.facebook;

/**
 * Stand-in for the Facebook SDK's callback manager, under the obfuscated name that
 * wrap/FacebookWrapper uses for its field: plain.
 */
public interface e {
}
