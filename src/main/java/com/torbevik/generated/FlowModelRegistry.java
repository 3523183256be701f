/*
 * Factory contract with one method that returns a FlowModel instance.
 */
package com.torbevik.generated;

public abstract class FlowModelRegistry {

    public abstract FlowModel create();
}
