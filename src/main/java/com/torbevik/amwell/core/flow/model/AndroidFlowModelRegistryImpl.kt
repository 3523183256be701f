/*
 * Supplies new, empty HashMap-backed AndroidFlowModelImpl instances to the registry.
 */
package com.torbevik.amwell.core.flow.model

internal class AndroidFlowModelRegistryImpl: AndroidFlowModelRegistry() {
    /**
     * @inheritDoc
     */
    override fun create(): AndroidFlowModel = AndroidFlowModelImpl()
}
