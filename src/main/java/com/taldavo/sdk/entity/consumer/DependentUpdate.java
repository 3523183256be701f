package com.taldavo.sdk.entity.consumer;

/**
 * Public view of a dependent update.
 */
public interface DependentUpdate extends BaseConsumerUpdate {

}
