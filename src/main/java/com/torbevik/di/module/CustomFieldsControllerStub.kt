// Stand-in for the native core's CustomFieldsController (see NativeApiStub):
// neutral answers, no logic.
package com.torbevik.di.module

import com.torbevik.generated.CustomFieldEntry
import com.torbevik.generated.CustomFieldsController
import com.torbevik.generated.NavigationController

/**
 * Answers every query with a fixed value: both mode checks are false, the field comes from
 * neutral(), and navigation goes to the NavigationController held by the EmptyApi passed in.
 */
class CustomFieldsControllerStub(private val api: EmptyApi) : CustomFieldsController() {
    override fun navigation(): NavigationController = api.navigation
    override fun isEditableMode(): Boolean = false
    override fun isConfirmMode(): Boolean = false
    override fun getCustomField(): CustomFieldEntry = neutral()
    /**
     * The argument is discarded, so getCustomField still returns neutral() after any set.
     */
    override fun setCustomField(customField: CustomFieldEntry?) {}
}
