/*
 * Holds the custom field being answered and decides when registration may move past it. When it
 * takes a view, it copies the field from CustomFieldsController and displays it. setAnswer writes
 * into that same object. next writes the object back to the controller and navigates only when it
 * is valid.
 */
package com.torbevik.ui.registration

import com.torbevik.generated.CustomFieldEntry
import com.torbevik.generated.CustomFieldsController
import com.torbevik.generated.NavigationController
import com.torbevik.ui.base.NavigationPresenter
import javax.inject.Inject

class CustomFieldPresenter : NavigationPresenter<CustomFieldPresenter.View>() {
    @Inject
    lateinit var controller: CustomFieldsController

    override fun navigationController(): NavigationController = controller.navigation()

    var customField: CustomFieldEntry? = null
        private set

    override fun onTakeView(view: View) {
        super.onTakeView(view)
        this.customField = controller.customField
        // Requires controller.customField to be set before a view is taken; a null value throws
        // here.
        view.displayField(customField!!)
    }

    override fun next() {
        if (isFieldValid()) {
            customField?.let {
                // Storing the field back before super.next() means the controller holds the answer
                // when navigation proceeds.
                controller.customField = it
                super.next()
            }
        }
    }

    fun setAnswer(answer: String) {
        customField?.value = answer
    }

    // a missing or mandatory field needs a non-empty value
    fun isFieldValid(field: CustomFieldEntry? = customField) = !((field == null || field.isMandatory) && field?.value.isNullOrEmpty())

    fun isEditableMode() = controller.isEditableMode
    fun isConfirmMode() = controller.isConfirmMode

    interface View {
        fun displayField(field: CustomFieldEntry)
    }
}
