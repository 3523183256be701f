/*
 * Pairs an insurer's display name with its optional health plan.
 */
package com.torbevik.amwell.ui.insurer.model

import com.taldavo.sdk.entity.insurance.HealthPlan

data class Insurer (var name :String="", var healthPlan: HealthPlan?=null)
