/*
 * Observer contract with one callback, called when user data changes.
 */
package com.torbevik.generated;

public abstract class UserChangeObserver {

    abstract public void onUserDataChanged();

}
