package com.torbevik.amwell.core.flow.model

import com.torbevik.generated.FlowModelRegistry

/**
 * A factory class for creating instances of [AndroidFlowModel].
 */
abstract class AndroidFlowModelRegistry: FlowModelRegistry() {

    /**
     * @return a new instance of [AndroidFlowModel] to be created.
     */
    abstract override fun create(): AndroidFlowModel
}
