package com.torbevik.amwell.core.flow.model

/**
 * An object containing keys for values stored in the flow model.
 */
object FlowModelKeys {

    /**
     * Prefix separates these keys from AmWellFlowModelKeys in a shared model.
     */
    private const val NAMESPACE = "FlowModelKeys"

    const val CATEGORY = "${NAMESPACE}_category"

    const val TERM = "${NAMESPACE}_term"
}
