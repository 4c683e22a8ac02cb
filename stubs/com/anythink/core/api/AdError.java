/*
 * Carries only one info text.
 */
package com.anythink.core.api;

/** Stand-in for TopOn's ad error (see ATSDK). */
public class AdError {
    private final String info;

    public AdError(String info) {
        this.info = info;
    }

    public String getFullErrorInfo() {
        return info;
    }
}
