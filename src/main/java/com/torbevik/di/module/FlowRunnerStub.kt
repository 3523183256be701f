// Stand-in for the native core's FlowRunner (see NativeApiStub): neutral answers, no logic.
package com.torbevik.di.module

import com.torbevik.generated.FlowRunner

/**
 * runFlow ignores both the step list and the model, whether null or not.
 */
class FlowRunnerStub : FlowRunner() {
    override fun runFlow(flowSteps: ArrayList<String>?, model: HashMap<String, String>?) {}
}
