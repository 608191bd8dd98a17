/*
 * Carries an ad error's code, message and extra values in fields fixed at construction; a subclass
 * supplies the domain.
 */
package com.unity3d.scar.adapter.common;

public abstract class ScarBaseError {
    public final Enum code;
    public final String message;
    /**
     * Stored as passed, not copied.
     */
    public final Object[] extraInfo;

    public ScarBaseError(Enum code, String message, Object[] extraInfo) {
        this.code = code;
        this.message = message;
        this.extraInfo = extraInfo;
    }

    public abstract String getDomain();
}
