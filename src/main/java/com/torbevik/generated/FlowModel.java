/*
 * Contract for a model whose entries can be checked for and removed by string key.
 */
package com.torbevik.generated;

public abstract class FlowModel {

    public abstract void remove(String key);

    public abstract boolean exists(String key);
}
