/*
 * Keeps the PatientEntry records held by patientsController in step with the dependents of the
 * logged-in SDK Consumer, in both directions. tytoPatientsSyncToAmWell pushes new or changed
 * records to the SDK side. fullTwoWayPatientsSync first gives any dependent lacking a sourceId a
 * new one, then runs syncPatientsBetweenAmWellAndTyto, which deletes, creates and updates records
 * and creates missing dependents. Every step is asynchronous and reports through a callback, so
 * batches are chained by nesting callbacks or by recursing on an index, and each step starts only
 * after the one before it has reported. Records pair with consumers when amwellTelehealthID equals
 * the sourceId, and unlinked records pair through matchConsumer.
 */
package com.torbevik.amwell.core.managers

import com.taldavo.sdk.AWSDK
import com.taldavo.sdk.entity.consumer.Consumer
import com.torbevik.amwell.core.model.AmWellDataStore
import com.torbevik.amwell.extentions.amWellGuidInternal
import com.torbevik.amwell.extentions.matchConsumer
import com.torbevik.amwell.extentions.needToUpdateConsumer
import com.torbevik.amwell.extentions.needToUpdateMainConsumer
import com.torbevik.amwell.extentions.toPatientEntry
import com.torbevik.amwell.extentions.toTytoGender
import com.torbevik.generated.NativeError
import com.torbevik.generated.PatientEntry
import com.torbevik.generated.PatientsController
import com.torbevik.generated.ResultListener
import com.torbevik.logs.TytoLogger
import com.torbevik.logs.TytoModuleEnum
import com.torbevik.ui.helper.tytoToDate

/**
 * Holds no mutable state of its own; the shared state is amWellDataStore.loggedInConsumer and the
 * patient list inside patientsController, and the sync methods read and write both.
 */
class AmWellPatientSyncServiceImpl(
    private val awsdk: AWSDK,
    private val patientsController: PatientsController,
    private val consumerManager: AmWellConsumerManager,
    private val amWellDataStore: AmWellDataStore,
) : AmWellPatientSyncService {

    /**
     * Reports true without doing anything when the SDK is not initialized or no consumer is logged
     * in, so callers treat nothing to sync as success. Otherwise it creates dependents for records
     * whose ID the SDK side does not know and updates dependents whose details differ. It then
     * refreshes the main consumer, and the callback gets the AND of the create, update and refresh
     * results.
     */
    override fun tytoPatientsSyncToAmWell(
        patientListToSync:  ArrayList<PatientEntry>,
        finishCallback: (Boolean) -> Unit,){

        if (!awsdk.isInitialized){
            finishCallback(true)
            return
        }

        amWellDataStore.loggedInConsumer?.let { mainConsumer ->
            consumerManager
                .getDependents(mainConsumer)
                .subscribe { sdkValidatedResponse ->
                    if (sdkValidatedResponse == null || !sdkValidatedResponse.isSuccess || sdkValidatedResponse.result == null) {
                        // A null, failed or result-less dependents response ends the push with
                        // false before any change is made.
                        finishCallback(false)
                        return@subscribe
                    }

                    val dependents =
                        sdkValidatedResponse?.result?.map { it.sourceId } ?: emptyList()

                    // The main consumer's sourceId is added so that a record linked to the main
                    // account is not treated as unknown. Example: dependents A and B plus main M
                    // give [A, B, M]. Records with IDs A, C and an empty ID then yield only C to
                    // create, because records without an ID are skipped.
                    val allAmWellUserIds = dependents.toMutableList().apply {
                        add(mainConsumer.sourceId)
                    }

                    // Patients records in Tyto
                    val patientsToCreateInAmWell =
                        patientListToSync.filter { !it.amwellTelehealthID.isNullOrEmpty() && !allAmWellUserIds.contains(it.amwellTelehealthID) }

                    // Patients records in Tyto and Account in AmWell
                    val patientsToUpdateToAmWell = ArrayList<Pair<PatientEntry, Consumer>>()

                    // For each dependent only the first record carrying its sourceId is taken, and
                    // only when needToUpdateConsumer reports a difference; records with an unknown
                    // ID were already queued for creation above.
                    sdkValidatedResponse?.result?.forEach dependents@{ dependent ->
                        val patientToUpdate =
                            patientListToSync.find { it.amwellTelehealthID == dependent.sourceId && it.needToUpdateConsumer(dependent) }

                        patientToUpdate?.let { patientsToUpdateToAmWell.add(Pair(it, dependent)) }
                    }

                    // The main consumer is checked with needToUpdateMainConsumer, and only against
                    // a record flagged isPrimary, so it is updated through the same list as the
                    // dependents.
                    patientListToSync.firstOrNull { patientEntry ->
                        patientEntry.isPrimary && patientEntry.amwellTelehealthID == mainConsumer.sourceId && patientEntry.needToUpdateMainConsumer(
                            mainConsumer
                        )
                    }?.let { primaryPatient ->
                        patientsToUpdateToAmWell.add(Pair(primaryPatient, mainConsumer))
                    }

                    // With nothing to create or update, the consumer refresh is skipped and
                    // success is reported at once.
                    if (patientsToCreateInAmWell.isEmpty() && patientsToUpdateToAmWell.isEmpty()) {
                        finishCallback(true)
                    } else {
                        var operationSucusses = true
                        // Passing false skips the dependentCount guard and the duplicate-linking
                        // step in createPatientToOnAW, so each record here only triggers a create
                        // call.
                        createPatientsToOnAW(
                            false,
                            mainConsumer,
                            patientsToCreateInAmWell
                        ) { success ->
                            operationSucusses = operationSucusses && success
                            // The update batch runs even when creation reported false; the flag
                            // only records that failure for the final result.
                            updatePatientsToOnAW(
                                patientsToUpdateToAmWell
                            ) { success ->
                                operationSucusses = operationSucusses && success
                                // The main consumer is refreshed after the changes so the stored
                                // copy reflects its new or changed dependents; a successful
                                // refresh with a null result keeps the old consumer in the data
                                // store.
                                consumerManager.refreshConsumer(mainConsumer)
                                    .subscribe { refreshConsumerResponse ->
                                        if (refreshConsumerResponse.isSuccess) {
                                            amWellDataStore.loggedInConsumer =
                                                refreshConsumerResponse.result ?: mainConsumer
                                            finishCallback(operationSucusses)
                                        } else {
                                            // A failed refresh reports false even when every
                                            // create and update succeeded, and loggedInConsumer is
                                            // left unchanged.
                                            finishCallback(false)
                                        }
                                    }
                            }
                        }
                    }
                }
        } ?: run { finishCallback(true) }
    }

    /**
     * Runs in two phases. syncPatientsWithoutSourceId reports true only when it found dependents
     * without a sourceId and sent new IDs for them. In that case the consumer is refreshed so the
     * following comparison sees the new IDs; otherwise the given consumer is compared as is.
     */
    override fun fullTwoWayPatientsSync(
        consumer: Consumer,
        finishCallback: (Boolean, String) -> Unit,
    ) {
        syncPatientsWithoutSourceId(consumer) { needResync ->
            if (needResync) {
                consumerManager.refreshConsumer(consumer).subscribe { response ->
                    if (response.isSuccess) {
                        val consumerLiveData = response.result ?: consumer
                        // The refreshed consumer, or the given one when the result is null,
                        // becomes loggedInConsumer before the full comparison runs.
                        amWellDataStore.loggedInConsumer = consumerLiveData
                        syncPatientsBetweenAmWellAndTyto(consumerLiveData, finishCallback)
                    } else {
                        // A failed refresh ends the sync without running the comparison.
                        finishCallback(false, "Failed to refreshConsumer")
                    }
                }
            } else {
                syncPatientsBetweenAmWellAndTyto(consumer, finishCallback)
            }
        }
    }

    /**
     *   We need to identify Tyto Patient records, which we want to sync from/to AmWell.
     *   Whenever we make changes in AmWell or Tyto we sync changes, but sometimes call can fail,
     *   that why we need a full synchronization between AmWell and Tyto.
     *   Full synchronization means that both list should have identical record sets,
     *   but we need to exclude Primary Consumer account because it in Tyto as MyRecords
     */
    internal fun syncPatientsBetweenAmWellAndTyto(
        consumer: Consumer,
        finishCallback: (Boolean, String) -> Unit
    ) {
        TytoLogger.i(
            TytoModuleEnum.TytoModule.TytoModuleLogin,
            "AmWellPatientSyncServiceImpl::syncPatientsBetweenAmWellAndTyto"
        )

        // All decisions below rest on this one dependents response and on one snapshot of
        // patientsController.patientList taken after it arrives; all four work sets are computed
        // before any change is made.
        consumerManager.getDependents(consumer).subscribe { sdkValidatedResponse ->

            if (sdkValidatedResponse == null || !sdkValidatedResponse.isSuccess || sdkValidatedResponse.result == null) {
                // Failure here ends the sync with this message, and neither side is changed.
                finishCallback(false, "getDependents failed")
                return@subscribe
            }

            val patientListDB = patientsController.patientList

            // A missing or failed response ends the sync above, so the list below comes from a
            // successful dependents response.
            val dependents = sdkValidatedResponse?.result?.map { it.sourceId } ?: emptyList()

            // The main consumer's ID is included so that a non-primary record linked to it is not
            // deleted.
            val allAmWellUserIds =
                dependents.toMutableList().apply {
                    add(consumer.sourceId)
                }

            // Holds the IDs of every record, the primary one included, with null and empty IDs
            // kept; it is used only to tell which dependents already have a linked record.
            val linkedAmWellUserIds: List<String> =
                patientListDB.map { it.amwellTelehealthID }

            // Example: with dependents A and B and main consumer M, a non-primary record with ID X
            // is deleted. A record with ID A or M is kept, as is any primary record and any record
            // with no ID.
            val patientsToDeleteFromTyto =
                patientListDB.filter { tytoPatient ->
                    !tytoPatient.isPrimary && !tytoPatient.amwellTelehealthID.isNullOrEmpty() && !allAmWellUserIds.contains(
                        tytoPatient.amwellTelehealthID
                    )
                }

            // we need to identify patients accounts which we need to create in Tyto
            val tytoPatientsToCreate =
                sdkValidatedResponse?.result?.filter { amWellPatient ->
                    !linkedAmWellUserIds.contains(amWellPatient.sourceId) && !patientListDB.any { it.matchConsumer(amWellPatient) }
                }

            // we need to identify AmWell accounts which we need to create in AmWell
            // they might exists in Tyto, but we created them before AmWell
            val patientsToCreateInAmWell = patientListDB.filter { patientEntry ->
                patientEntry.amwellTelehealthID.isNullOrEmpty() && (sdkValidatedResponse?.result?.none { amWellPatient ->
                    patientEntry.matchConsumer(amWellPatient)
                } ?: true)
            }

            // Keyed by PatientEntry, so if two dependents select the same record, the later put
            // wins and that record is updated from the last one. Each value is the Consumer whose
            // details will be copied onto its key.
            val patientsToUpdateToTytoMap = HashMap<PatientEntry, Consumer>()

            // A record that already carries the dependent's sourceId and differs per
            // needToUpdateConsumer is refreshed from it. When there is none, the first record with
            // no ID that matchConsumer pairs with the dependent is linked, and
            // updatePatientsToTyto then writes the sourceId onto it.
            sdkValidatedResponse?.result?.forEach dependents@{ dependent ->
                val patientToUpdate =
                    patientListDB.find { it.amwellTelehealthID.equals(dependent.sourceId) && it.needToUpdateConsumer(dependent) }

                if (patientToUpdate != null) {
                    patientsToUpdateToTytoMap[patientToUpdate] = dependent
                } else {
                    // Because tytoPatientsToCreate and patientsToCreateInAmWell both exclude
                    // matchConsumer pairs, a dependent matching an unlinked record is linked here
                    // instead of being created on either side.
                    val linkToAccount =
                        patientListDB.find { it.amwellTelehealthID.isNullOrEmpty() && it.matchConsumer(dependent) }

                    linkToAccount?.let { patientsToUpdateToTytoMap[it] = dependent }
                }
            }

            // The main consumer is compared only with a primary record that already holds its
            // sourceId; a primary record with a different or empty ID is not changed by this step.
            patientListDB.firstOrNull { patientEntry ->
                patientEntry.isPrimary && patientEntry.amwellTelehealthID.equals(consumer.sourceId) && patientEntry.needToUpdateMainConsumer(
                    consumer
                )
            }?.let { primaryPatient ->
                patientsToUpdateToTytoMap[primaryPatient] = consumer
            }

            // tytoPatientsToCreate is null-checked because it comes from a safe call on result.
            // When all four sets are empty, the patient list is not reloaded and success is
            // reported with an empty message.
            val needToSync =
                patientsToDeleteFromTyto.isNotEmpty() ||
                        !tytoPatientsToCreate.isNullOrEmpty() ||
                        patientsToUpdateToTytoMap.isNotEmpty() ||
                        patientsToCreateInAmWell.isNotEmpty()

            if (!needToSync) {
                finishCallback(true, "")
                return@subscribe
            }

            // Steps run in a fixed order: delete stale records, create records for new dependents,
            // update or link records, then create dependents for unlinked records. Each step
            // starts only after the previous one succeeded, and the first failure ends the chain
            // with a message naming that step.
            var operationSucusses = true
            deleteTytoPatients(patientsToDeleteFromTyto) { success ->
                operationSucusses = operationSucusses && success
                if (operationSucusses) {
                    createTytoPatients(tytoPatientsToCreate) { success ->
                        operationSucusses = operationSucusses && success
                        if (operationSucusses) {
                            updatePatientsToTyto(patientsToUpdateToTytoMap) { success ->
                                operationSucusses = operationSucusses && success
                                if (operationSucusses) {
                                    // Passing true enables the dependentCount guard. When the
                                    // consumer already has dependents and records are waiting to
                                    // be created, this step fails and the sync reports failure. It
                                    // also links a matching record to each newly created
                                    // dependent.
                                    createPatientsToOnAW(
                                        true,
                                        consumer,
                                        patientsToCreateInAmWell
                                    ) { success ->
                                        operationSucusses = operationSucusses && success
                                        if (!needToSync || !operationSucusses) {
                                            finishCallback(
                                                operationSucusses,
                                                "createPatientsToOnAW failed"
                                            )
                                        } else {
                                            // The patient list is reloaded after all changes so
                                            // later reads see them; a failed reload still reports
                                            // the accumulated success flag, and only the message
                                            // tells of the failure.
                                            patientsController.refreshPatientsList(
                                                object :
                                                    ResultListener<Boolean, NativeError> {
                                                    override fun onSuccess(response: Boolean) {
                                                        finishCallback(operationSucusses, "")
                                                    }

                                                    override fun onFail(response: NativeError) {
                                                        finishCallback(
                                                            operationSucusses,
                                                            "refreshPatientsList failed"
                                                        )
                                                    }
                                                })
                                        }
                                    }
                                } else {
                                    finishCallback(
                                        false,
                                        "updatePatientsToTyto failed"
                                    )
                                }
                            }
                        } else {
                            finishCallback(false, "createTytoPatients failed")
                        }
                    }
                } else {
                    finishCallback(false, "deleteTytoPatients failed")
                }
            }
        }
    }

    // Try to update details for all dependent records in AmWell, which are connected to Tyto patient
    internal fun updatePatientsToOnAW(
        patientsToUpdateToAmWellList: ArrayList<Pair<PatientEntry, Consumer>>,
        finishCallback: (Boolean) -> Unit,
    ) {
        // An empty list succeeds without any SDK call or log line.
        if (patientsToUpdateToAmWellList.isEmpty()) {
            finishCallback(true)
        } else {
            TytoLogger.i(
                TytoModuleEnum.TytoModule.TytoModuleLogin,
                "AmWellPatientSyncServiceImpl::updatePatientsToOnAW ${patientsToUpdateToAmWellList.size} accounts"
            )
            updatePatientToOnAW(patientsToUpdateToAmWellList, 0) { success ->
                finishCallback(success)
            }
        }
    }

    /**
     * Updates one dependent per call and recurses on index + 1 from inside the subscription, so
     * updates run one at a time in list order. Example with three pairs: indexes 0, 1 and 2 are
     * sent in turn and success on index 2 reports true, while a failure at index 1 reports false
     * without sending index 2.
     */
    private fun updatePatientToOnAW(
        patientsToUpdateToAmWellList: ArrayList<Pair<PatientEntry, Consumer>>,
        index: Int,
        finishCallback: (Boolean) -> Unit
    ) {
        // Guards a call whose index is past the end; the recursive calls themselves stop at the
        // last index.
        if (index >= patientsToUpdateToAmWellList.size) {
            finishCallback(true)
        } else {

            TytoLogger.i(
                TytoModuleEnum.TytoModule.TytoModuleLogin,
                "AmWellPatientSyncServiceImpl::updatePatientToOnAW $index out of ${patientsToUpdateToAmWellList.size}"
            )

            // Each pair holds the patient record and the dependent it is sent to, and
            // updateDependentDetails receives both.
            val (patientEntry, dependent) = patientsToUpdateToAmWellList[index]

            consumerManager.updateDependentDetails(dependent, patientEntry).subscribe {
                if (!it.isSuccess) {
                    finishCallback(false)
                } else {
                    if (index == patientsToUpdateToAmWellList.size - 1) {
                        finishCallback(true)
                    } else {
                        updatePatientToOnAW(
                            patientsToUpdateToAmWellList,
                            index + 1,
                            finishCallback
                        )
                    }
                }
            }
        }
    }

    /**
     * Creates a dependent under consumer for each record, one at a time. With fullPatientSync the
     * call refuses when consumer already has dependents, and each new dependent's sourceId is
     * written back onto a matching record.
     */
    internal fun createPatientsToOnAW(
        fullPatientSync: Boolean,
        consumer: Consumer,
        tytoPatientsToCreateInAmWell: List<PatientEntry>,
        finishCallback: (Boolean) -> Unit,
    ) {
        // An empty list reports success before the dependentCount guard is checked, so a consumer
        // with dependents still passes when nothing needs creating.
        if (tytoPatientsToCreateInAmWell.isEmpty()) {
            finishCallback(true)
        } else if (consumer.dependentCount > 0 && fullPatientSync) {
            // This is an error condition which should never happen
            // Consumer on AmWell still has child accounts
            finishCallback(false)
        } else {
            val size = tytoPatientsToCreateInAmWell.size
            TytoLogger.i(
                TytoModuleEnum.TytoModule.TytoModuleLogin,
                "AmWellPatientSyncServiceImpl::createPatientsToOnAW creating $size accounts"
            )
            createPatientToOnAW(
                fullPatientSync,
                consumer,
                tytoPatientsToCreateInAmWell,
                0,
            ) { success ->
                finishCallback(success)
            }
        }
    }

    /**
     * Sends one create per call and recurses on index + 1. In the plain path, a failed create at
     * an earlier index does not stop the chain, and only the response for the last index decides
     * the reported result. Example: with three records where index 1 fails and index 2 succeeds,
     * the result is true.
     */
    internal fun createPatientToOnAW(
        fullPatientSync: Boolean,
        consumer: Consumer,
        tytoPatientsToCreateInAmWell: List<PatientEntry>,
        index: Int,
        finishCallback: (Boolean) -> Unit
    ) {
        TytoLogger.i(
            TytoModuleEnum.TytoModule.TytoModuleLogin,
            "AmWellPatientSyncServiceImpl::createPatientsToOnAW creating $index index out of ${tytoPatientsToCreateInAmWell.size}"
        )
        // Past the end it reports success; createPatientsToOnAW handles the empty list before
        // starting the chain.
        if (index >= tytoPatientsToCreateInAmWell.size) {
            finishCallback(true)
        } else {
            consumerManager.createDependentByTytoPatient(
                consumer,
                tytoPatientsToCreateInAmWell[index]
            ).subscribe { response ->
                val newDependent = response.result
                //we need full patient sync only during user log in.
                //During normal work we sync only changes responding to events
                if (fullPatientSync
                    && response.isSuccess
                    && newDependent != null
                ) {
                    // Don't waste time trying to create patient account if it is the same with
                    // one already existed in AmWell
                    val duplicatePatientEntry =
                        tytoPatientsToCreateInAmWell.find { it.matchConsumer(newDependent) }

                    // The first record in the list that matchConsumer pairs with the new dependent
                    // gets its sourceId as amwellTelehealthID and is saved, so the next full sync
                    // treats that record as linked. The chain continues from this save's callback,
                    // and a failed save stops it with false.
                    if (duplicatePatientEntry != null) {
                        duplicatePatientEntry.amwellTelehealthID =
                            newDependent.sourceId

                        patientsController.updatePatient(
                            duplicatePatientEntry,
                            object : ResultListener<PatientEntry, NativeError> {
                                override fun onSuccess(response: PatientEntry) {
                                    TytoLogger.i(
                                        TytoModuleEnum.TytoModule.TytoModuleLogin,
                                        "AmWellPatientSyncServiceImpl::createPatientsToOnAW onSuccess"
                                    )

                                    if (index == tytoPatientsToCreateInAmWell.size - 1) {
                                        finishCallback(true)
                                    } else {
                                        createPatientToOnAW(
                                            fullPatientSync,
                                            consumer,
                                            tytoPatientsToCreateInAmWell,
                                            index + 1,
                                            finishCallback
                                        )
                                    }
                                }

                                override fun onFail(response: NativeError) {
                                    TytoLogger.i(
                                        TytoModuleEnum.TytoModule.TytoModuleLogin,
                                        "AmWellPatientSyncServiceImpl::createPatientsToOnAW onFail"
                                    )

                                    finishCallback(false)
                                }
                            })

                        // Returning here keeps the code below from also advancing the chain, which
                        // would otherwise start index + 1 twice.
                        return@subscribe
                    }
                }

                // Reached in the plain path, or in the full path when the create failed, returned
                // no dependent, or matched no record; the chain moves on whatever this response
                // reported.
                if (index == tytoPatientsToCreateInAmWell.size - 1) {
                    finishCallback(response.isSuccess)
                } else {
                    createPatientToOnAW(
                        fullPatientSync,
                        consumer,
                        tytoPatientsToCreateInAmWell,
                        index + 1,
                        finishCallback
                    )
                }
            }
        }
    }

    /**
     * Copies each paired Consumer's details onto its record, then saves all records in one
     * updatePatients call, so the callback reports the batch as a whole.
     */
    internal fun updatePatientsToTyto(
        patientsToUpdateToTytoMap: HashMap<PatientEntry, Consumer>,
        finishCallback: (Boolean) -> Unit
    ) {
        if (patientsToUpdateToTytoMap.isEmpty()) {
            TytoLogger.i(
                TytoModuleEnum.TytoModule.TytoModuleLogin,
                "AmWellPatientSyncServiceImpl::updatePatientsToTyto empty patientsToUpdateToTyto"
            )
            finishCallback(true)
            return
        }

        // Records are changed in place before the save. They are the objects the caller took from
        // patientsController.patientList, and nothing here undoes the changes when the save fails.
        patientsToUpdateToTytoMap.forEach { (patientListToSync, dependent) ->
            patientListToSync.firstName = dependent.firstName
            patientListToSync.lastName = dependent.lastName
            // Gender and date of birth are converted with toTytoGender and tytoToDate rather than
            // copied as they are.
            patientListToSync.sex = dependent.gender.toTytoGender()
            patientListToSync.dateOfBirth = dependent.dob.tytoToDate()
            // Writing the sourceId is what links a record found through matchConsumer; a record
            // that is already linked gets the same ID again.
            patientListToSync.amwellTelehealthID =
                dependent.sourceId
        }

        TytoLogger.i(
            TytoModuleEnum.TytoModule.TytoModuleLogin,
            "AmWellPatientSyncServiceImpl::updatePatientsToTyto"
        )

        // The key set is copied into a new ArrayList for the batch call.
        patientsController.updatePatients(ArrayList(patientsToUpdateToTytoMap.keys),
            object : ResultListener<Boolean, NativeError> {
                override fun onSuccess(response: Boolean) {
                    TytoLogger.i(
                        TytoModuleEnum.TytoModule.TytoModuleLogin,
                        "AmWellPatientSyncServiceImpl::updatePatientsToTyto onSuccess"
                    )
                    finishCallback(true)
                }

                override fun onFail(response: NativeError) {
                    TytoLogger.i(
                        TytoModuleEnum.TytoModule.TytoModuleLogin,
                        "AmWellPatientSyncServiceImpl::updatePatientsToTyto onFail ${response.message}"
                    )
                    finishCallback(false)
                }
            })
    }

    /**
     * Accepts null and treats it like an empty list, because the caller's list comes from a safe
     * call on the dependents result. Each Consumer is converted with toPatientEntry, and all of
     * them are created in one createPatients call.
     */
    internal fun createTytoPatients(
        tytoPatientsToCreate: List<Consumer>?,
        finishCallback: (Boolean) -> Unit
    ) {
        if (tytoPatientsToCreate.isNullOrEmpty()) {
            TytoLogger.i(
                TytoModuleEnum.TytoModule.TytoModuleLogin,
                "AmWellPatientSyncServiceImpl::createTytoPatients empty tytoPatientsToCreate"
            )
            finishCallback(true)
        } else {
            TytoLogger.i(
                TytoModuleEnum.TytoModule.TytoModuleLogin,
                "AmWellPatientSyncServiceImpl::createTytoPatients"
            )

            patientsController.createPatients(ArrayList(
                tytoPatientsToCreate.map {
                    it.toPatientEntry()
                }), object : ResultListener<Boolean, NativeError> {
                override fun onSuccess(response: Boolean) {
                    TytoLogger.i(
                        TytoModuleEnum.TytoModule.TytoModuleLogin,
                        "AmWellPatientSyncServiceImpl::createTytoPatients onSuccess"
                    )
                    finishCallback(true)
                }

                override fun onFail(response: NativeError) {
                    TytoLogger.i(
                        TytoModuleEnum.TytoModule.TytoModuleLogin,
                        "AmWellPatientSyncServiceImpl::createTytoPatients onFail ${response.message}"
                    )
                    finishCallback(false)
                }
            })
        }
    }

    /**
     * Deletes by record id in one deletePatientsWithIds call; an empty list reports success
     * without making the call.
     */
    internal fun deleteTytoPatients(
        tytoPatientsToDelete: List<PatientEntry>,
        finishCallback: (Boolean) -> Unit
    ) {
        if (tytoPatientsToDelete.isEmpty()) {
            TytoLogger.i(
                TytoModuleEnum.TytoModule.TytoModuleLogin,
                "AmWellPatientSyncServiceImpl::deleteTytoPatients empty tytoPatientsToDelete"
            )
            finishCallback(true)
        } else {
            TytoLogger.i(
                TytoModuleEnum.TytoModule.TytoModuleLogin,
                "AmWellPatientSyncServiceImpl::deleteTytoPatients"
            )

            patientsController.deletePatientsWithIds(
                ArrayList(tytoPatientsToDelete.map { it.id }), object : ResultListener<Boolean, NativeError> {
                    override fun onSuccess(response: Boolean) {
                        TytoLogger.i(
                            TytoModuleEnum.TytoModule.TytoModuleLogin,
                            "AmWellPatientSyncServiceImpl::deleteTytoPatients onSuccess"
                        )
                        finishCallback(true)
                    }

                    override fun onFail(response: NativeError) {
                        TytoLogger.i(
                            TytoModuleEnum.TytoModule.TytoModuleLogin,
                            "AmWellPatientSyncServiceImpl::deleteTytoPatients onFail ${response.message}"
                        )
                        finishCallback(false)
                    }
                })
        }
    }

    /**
     * Tells fullTwoWayPatientsSync through its callback whether a resync is needed. The answer is
     * false when the response is null, has no result, or every dependent already has a non-empty
     * sourceId. It is true once new IDs have been sent for the dependents that lack one.
     */
    fun syncPatientsWithoutSourceId(
        consumer: Consumer,
        finishCallback: (Boolean) -> Unit
    ) {
        consumerManager.getDependents(consumer).subscribe { sdkValidatedResponse ->
            val consumersWithoutSourceId =
                sdkValidatedResponse?.result?.filter { dependent -> dependent.sourceId.isNullOrEmpty() }
            if (!consumersWithoutSourceId.isNullOrEmpty()) {
                TytoLogger.i(
                    TytoModuleEnum.TytoModule.TytoModuleLogin,
                    "AmWellPatientSyncServiceImpl::syncPatientsWithoutSourceId  ${consumersWithoutSourceId.size} accounts"
                )
                syncPatientsWithoutSourceId(
                    consumersWithoutSourceId,
                    0,
                    finishCallback
                )
            } else {
                finishCallback(false)
            }
        }
    }

    /**
     * Sends a new sourceId, produced by amWellGuidInternal, for one dependent per call and
     * recurses on index + 1, so the updates run one at a time in list order. The response of
     * updateDependentSourceId is not inspected, so the chain continues whether or not each update
     * succeeded.
     */
    fun syncPatientsWithoutSourceId(
        consumers: List<Consumer>,
        index: Int,
        finishCallback: (Boolean) -> Unit
    ) {
        if (index >= consumers.size) {
            finishCallback(true)
        }

        TytoLogger.i(
            TytoModuleEnum.TytoModule.TytoModuleLogin,
            "AmWellPatientSyncServiceImpl::syncPatientsWithoutSourceId updating $index index out of ${consumers.size}"
        )

        consumerManager.updateDependentSourceId(
            consumers[index],
            "".amWellGuidInternal()
        ).subscribe {
            // The last index ends the chain with true, which makes fullTwoWayPatientsSync refresh
            // the consumer before comparing.
            if (index == consumers.size - 1) {
                finishCallback(true)
            } else {
                syncPatientsWithoutSourceId(
                    consumers,
                    index+1,
                    finishCallback,
                )
            }
        }
    }
}
