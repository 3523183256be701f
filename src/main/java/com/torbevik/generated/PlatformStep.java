/*
 * One step to execute, to revisit on back navigation, or to clean up.
 */
package com.torbevik.generated;

public abstract class PlatformStep {
    public abstract void execute();
    public abstract boolean shouldGoBackToThis();
    public abstract void cleanUp();
}
