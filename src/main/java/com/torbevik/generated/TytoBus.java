/*
 * Contract with a single publish callback that takes one string.
 */
package com.torbevik.generated;

public abstract class TytoBus {

    public abstract void publish(String data);


}
