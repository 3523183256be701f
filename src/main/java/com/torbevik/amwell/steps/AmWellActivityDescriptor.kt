/*
 * Holds the activity-log text a step can return, as AmWellBuildVisitStep does with CREATE_VISIT
 * from activityLogDescription().
 */
package com.torbevik.amwell.steps

enum class AmWellActivityDescriptor(val descriptor: String) {
    BILLING("Amwell billing"),
    PRACTICE_SELECTION("Amwell practice selection"),
    CREATE_VISIT("Amwell visit creation"),
    ENTER_WAITING_ROOM("Amwell enter waiting room"),
    MATCHMAKING("Amwell find provider"),
    WAITING_ROOM("Amwell online session"),
    LOCATION("Amwell Location verification"),
    MODALITY("Amwell TOU, PHONE & Modality"),
    ADD_SYMPTOMS("Amwell adding symptoms")
}
