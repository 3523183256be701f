/*
 * Defines the string keys under which AmWell values are stored in and read from the flow model.
 * Each key is a compile-time constant built from the namespace prefix, so every key starts with
 * "AmWellFlowModelKeys_".
 */
package com.torbevik.amwell.core.flow.model

/**
 * An object containing keys for values stored in the flow model with AmWell-specific prefix.
 */
internal object AmWellFlowModelKeys {

    /**
     * This prefix is joined with an underscore to every key below; for example, VISIT becomes
     * "AmWellFlowModelKeys_amwell_visit".
     */
    private const val NAMESPACE = "AmWellFlowModelKeys"

    /**
     * Every string here must stay distinct, because two constants with the same value would
     * overwrite each other's entry in the flow model.
     */
    const val VISIT = "${NAMESPACE}_amwell_visit"
    const val VISIT_REPORT = "${NAMESPACE}_visit_report"
    const val VISIT_REPORT_DETAIL = "${NAMESPACE}_visit_report_detail"
    const val LEGAL_TEXTS_MAP = "${NAMESPACE}_legal_texts_map"
    const val VISIT_CONTEXT = "${NAMESPACE}_amwell_visit_context"
    const val SELECTED_CONSUMER = "${NAMESPACE}_amwell_selected_consumer"
    const val PRACTICE = "${NAMESPACE}_amwell_practice"
    const val PROVIDER = "${NAMESPACE}_amwell_provider"
    const val ON_DEMAND_SPECIALTY = "${NAMESPACE}_amwell_on_demand_specialty"
    const val SHIPPING_ADDRESS = "${NAMESPACE}_amwell_shipping_address"
    const val NEW_SHIPPING_ADDRESS = "${NAMESPACE}_amwell_new_shipping_address"
    const val PHARMACY = "${NAMESPACE}_amwell_pharmacy"
    const val SELECTED_PHARMACY = "${NAMESPACE}_amwell_selected_pharmacy"
    const val OUTSTANDING_DISCLAIMER_MAP = "${NAMESPACE}_outstanding_disclaimer_map"
    const val UPDATE_INSURANCE_MODEL = "${NAMESPACE}_update_insurance_model"
    const val ENROLLMENT_DISCLAIMER = "${NAMESPACE}_enrollment_disclaimer"
    const val PHARMACIES_STATE = "${NAMESPACE}_amwell_pharmacies_screen_state"
    const val SHIPPING_ADDRESS_VALIDATION_REASONS = "${NAMESPACE}_amwell_shipping_address_validation_reasons"
}
