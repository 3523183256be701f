/*
 * Declares the controller for the patient list screen. It loads, searches, selects, creates, edits
 * and deletes patients, and handles the user and preferences, location choice, tutorials and
 * resuming visits. Methods with a return value get it straight from native code. The ones that
 * return void and take a ResultListener typed with a result and a NativeError pass their outcome
 * back through that listener instead. The nested CppProxy holds a native handle and forwards each
 * call unchanged, handle first. setPatientsObserver and setUserObserver hand Java observer objects
 * to native code. destroy frees the handle at most once.
 */
package com.torbevik.generated;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

public abstract class PatientsController {
    /**
     * init and enter each forward straight to native code with no arguments. The proxy keeps no
     * state of its own that would enforce calling one before the other.
     */
    public abstract void init();
    public abstract void enter();
    /**
     * Could be called to change patient observer
     */
    public abstract void setPatientsObserver(PatientChangeObserver observer);
    /**
     * Could be called to change user observer
     */
    public abstract void setUserObserver(UserChangeObserver observer);
    /**
     * Get the cached user entry
     */
    public abstract UserEntry getCachedUser();
    /**
     * Get logged user with detailed info
     */
    public abstract void getLoggedUser(ResultListener<UserEntry, NativeError> onLoggedUserReady);
    /**
     * canEditUser and canAddPatient are plain boolean queries. The proxy caches nothing, so each
     * call goes back to native code.
     */
    public abstract boolean canEditUser();
    /**
     * Get the current patient list
     */
    public abstract ArrayList<PatientEntry> getPatientList();
    /**
     * Get the patient for a given index
     */
    public abstract PatientEntry getPatient(int index);
    /**
     * Get patient for deep linking
     */
    public abstract PatientEntry getDeepLinkPatient();
    /**
     * Search for the patient matching the search string
     */
    public abstract void searchPatientsBySearchString(String searchString, boolean searchWithFilters, boolean searchWithConcierge, ResultListener<ArrayList<PatientEntry>, NativeError> onPatientsReady);
    /**
     * Whether the patient list has to be cleared because the prof mode changed
     */
    public abstract boolean isNeedToClearPatientListForProfMode();
    /**
     * Clear patient list
     */
    public abstract void clearPatientsList();
    public abstract void checkAssistingClinicianVisits();
    /**
     * Search for patient given (name, patient id, active visit id).
     */
    public abstract void searchForPatientWithNamePatientIdAndActiveVisit(String name, int patientId, int activeVisitId);
    /**
     * Trigger creation of new patient flow.
     */
    public abstract void createNewPatient();
    /**
     * Trigger edit existing patient profile.
     */
    public abstract void editPatient(PatientEntry patientEntry);
    /**
     * Trigger edit user profile.
     */
    public abstract void editUser();
    /**
     * Takes a position in the patient list rather than a PatientEntry, so the index should refer
     * to the list last read with getPatientList. The Java side does no range check.
     */
    public abstract void selectPatient(int indexInPatientList, boolean shouldShowPreview);
    /**
     * Regular and practice tutorials come from two separate native calls, each returned without
     * being wrapped.
     */
    public abstract ArrayList<Tutorial> getTutorials();
    public abstract ArrayList<Tutorial> getPracticeTutorials();
    /**
     * Get user preferences
     */
    public abstract UserPreferences getUserPreferences();
    /**
     * Update user preferences
     */
    public abstract void updateUserPreferences(
            UserPreferenceType type,
            int value,
            ResultListener<Boolean, NativeError> onUpdateProfile);
    /**
     * Once the user decides to skip resuming to an existing visit
     */
    public abstract void skipResume();
    /**
     * Once the user decides to resume to an existing visit
     */
    public abstract void resumeVisit(int patientId);
    /**
     * Function to start the pairing flow
     */
    public abstract boolean tryStartPairingScreen();
    /**
     * The login date arrives as a String, so its format is chosen by native code and is not parsed
     * here.
     */
    public abstract String lastLoginDate();
    public abstract boolean canAddPatient();
    /**
     * The three assistant strings and consumerId pass through unchecked. The resulting Integer is
     * delivered to onSubmitAssistant.
     */
    public abstract void submitAssistanceRequest(String physicalAssistantRole, String physicalAssistantOrganization, String physicalAssistantLocation, int consumerId, ResultListener<Integer, NativeError> onSubmitAssistant);
    /**
     * Unlike the batch updatePatients, this single-entry update reports a PatientEntry to its
     * listener rather than a Boolean.
     */
    public abstract void updatePatient(PatientEntry patientEntry, ResultListener<PatientEntry, NativeError> onUpdatePatient);
    /**
     * The ids go down as one list of boxed Integers. Nothing in Java rejects a null list, null
     * elements or duplicate ids before the native call.
     */
    public abstract void deletePatientsWithIds(ArrayList<Integer> ids, ResultListener<Boolean, NativeError> onDeletePatients);
    /**
     * createPatients and updatePatients each take a whole list and report one Boolean for the
     * batch, not a result per entry.
     */
    public abstract void createPatients(ArrayList<PatientEntry> patients, ResultListener<Boolean, NativeError> onCreatePatients);
    public abstract void updatePatients(ArrayList<PatientEntry> patients, ResultListener<Boolean, NativeError> onUpdatePatients);
    /**
     * Returns no patients itself; its listener receives only a Boolean.
     */
    public abstract void refreshPatientsList(ResultListener<Boolean, NativeError> onRefreshList);
    public abstract void setPNDefaultHandler();
    /**
     * Locations come back as strings, while getActiveLocation and setActiveLocation work with an
     * int id. Nothing in Java ties that id to a position in this list.
     */
    public abstract ArrayList<String> getLocations();
    public abstract int getActiveLocation();
    public abstract void setActiveLocation(int locationId);
    /**
     * Synchronous read of recent patients. refreshRecentPatients instead delivers a list through
     * its listener.
     */
    public abstract ArrayList<PatientEntry> getRecentPatients();
    public abstract void refreshRecentPatients(ResultListener<ArrayList<PatientEntry>, NativeError> onRecentPatients);

    private static final class CppProxy extends PatientsController
    {
        /**
         * Opaque native handle, nonzero by construction and passed first to every native method
         * below.
         */
        private final long nativeRef;
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        private CppProxy(long nativeRef)
        {
            // Rejects a zero handle before it is stored, so later forwards never send zero. The
            // private constructor means only this class could call it from Java.
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        private native void nativeDestroy(long _nativeRef);
        public void destroy()
        {
            // The atomic getAndSet lets exactly one caller see false and free the native object,
            // even when destroy races with finalize or another thread.
            boolean destroyed = this.destroyed.getAndSet(true);
            if (!destroyed) nativeDestroy(this.nativeRef);
        }

        @Override protected void finalize() throws Throwable
        {
            // Releases the native object for proxies that were never destroyed explicitly. A prior
            // destroy makes this a no-op.
            destroy();
            super.finalize();
        }

        @Override
        public void init()
        {
            native_init(this.nativeRef);
        }
        private native void native_init(long _nativeRef);

        @Override
        public void enter()
        {
            native_enter(this.nativeRef);
        }
        private native void native_enter(long _nativeRef);

        @Override
        public void setPatientsObserver(PatientChangeObserver observer)
        {
            // The proxy stores no field for the observer, so any retention of it happens in native
            // code.
            native_setPatientsObserver(this.nativeRef, observer);
        }
        private native void native_setPatientsObserver(long _nativeRef, PatientChangeObserver observer);

        @Override
        public void setUserObserver(UserChangeObserver observer)
        {
            native_setUserObserver(this.nativeRef, observer);
        }
        private native void native_setUserObserver(long _nativeRef, UserChangeObserver observer);

        @Override
        public UserEntry getCachedUser()
        {
            return native_getCachedUser(this.nativeRef);
        }
        private native UserEntry native_getCachedUser(long _nativeRef);

        @Override
        public void getLoggedUser(ResultListener<UserEntry, NativeError> onLoggedUserReady)
        {
            // The user entry reaches the caller only through onLoggedUserReady, whereas
            // getCachedUser returns one directly.
            native_getLoggedUser(this.nativeRef, onLoggedUserReady);
        }
        private native void native_getLoggedUser(long _nativeRef, ResultListener<UserEntry, NativeError> onLoggedUserReady);

        @Override
        public boolean canEditUser()
        {
            return native_canEditUser(this.nativeRef);
        }
        private native boolean native_canEditUser(long _nativeRef);

        @Override
        public ArrayList<PatientEntry> getPatientList()
        {
            return native_getPatientList(this.nativeRef);
        }
        private native ArrayList<PatientEntry> native_getPatientList(long _nativeRef);

        @Override
        public PatientEntry getPatient(int index)
        {
            // The index is passed through unchecked, so an out-of-range value is left to native
            // code.
            return native_getPatient(this.nativeRef, index);
        }
        private native PatientEntry native_getPatient(long _nativeRef, int index);

        @Override
        public PatientEntry getDeepLinkPatient()
        {
            return native_getDeepLinkPatient(this.nativeRef);
        }
        private native PatientEntry native_getDeepLinkPatient(long _nativeRef);

        @Override
        public void searchPatientsBySearchString(String searchString, boolean searchWithFilters, boolean searchWithConcierge, ResultListener<ArrayList<PatientEntry>, NativeError> onPatientsReady)
        {
            // The search string and both flags go down unchanged. An empty or null search string
            // gets no special case in Java, and matches arrive in onPatientsReady.
            native_searchPatientsBySearchString(this.nativeRef, searchString, searchWithFilters, searchWithConcierge, onPatientsReady);
        }
        private native void native_searchPatientsBySearchString(long _nativeRef, String searchString, boolean searchWithFilters, boolean searchWithConcierge, ResultListener<ArrayList<PatientEntry>, NativeError> onPatientsReady);

        @Override
        public boolean isNeedToClearPatientListForProfMode()
        {
            return native_isNeedToClearPatientListForProfMode(this.nativeRef);
        }
        private native boolean native_isNeedToClearPatientListForProfMode(long _nativeRef);

        @Override
        public void clearPatientsList()
        {
            native_clearPatientsList(this.nativeRef);
        }
        private native void native_clearPatientsList(long _nativeRef);

        @Override
        public void checkAssistingClinicianVisits()
        {
            native_checkAssistingClinicianVisits(this.nativeRef);
        }
        private native void native_checkAssistingClinicianVisits(long _nativeRef);

        @Override
        public void searchForPatientWithNamePatientIdAndActiveVisit(String name, int patientId, int activeVisitId)
        {
            // name, patientId and activeVisitId pass through with no sentinel handling. The method
            // reports nothing back to Java.
            native_searchForPatientWithNamePatientIdAndActiveVisit(this.nativeRef, name, patientId, activeVisitId);
        }
        private native void native_searchForPatientWithNamePatientIdAndActiveVisit(long _nativeRef, String name, int patientId, int activeVisitId);

        @Override
        public void createNewPatient()
        {
            native_createNewPatient(this.nativeRef);
        }
        private native void native_createNewPatient(long _nativeRef);

        @Override
        public void editPatient(PatientEntry patientEntry)
        {
            native_editPatient(this.nativeRef, patientEntry);
        }
        private native void native_editPatient(long _nativeRef, PatientEntry patientEntry);

        @Override
        public void editUser()
        {
            native_editUser(this.nativeRef);
        }
        private native void native_editUser(long _nativeRef);

        @Override
        public void selectPatient(int indexInPatientList, boolean shouldShowPreview)
        {
            native_selectPatient(this.nativeRef, indexInPatientList, shouldShowPreview);
        }
        private native void native_selectPatient(long _nativeRef, int indexInPatientList, boolean shouldShowPreview);

        @Override
        public ArrayList<Tutorial> getTutorials()
        {
            return native_getTutorials(this.nativeRef);
        }
        private native ArrayList<Tutorial> native_getTutorials(long _nativeRef);

        @Override
        public ArrayList<Tutorial> getPracticeTutorials()
        {
            return native_getPracticeTutorials(this.nativeRef);
        }
        private native ArrayList<Tutorial> native_getPracticeTutorials(long _nativeRef);

        @Override
        public UserPreferences getUserPreferences()
        {
            return native_getUserPreferences(this.nativeRef);
        }
        private native UserPreferences native_getUserPreferences(long _nativeRef);

        @Override
        public void updateUserPreferences(
                UserPreferenceType type,
                int value,
                ResultListener<Boolean, NativeError> onUpdateProfile)
        {
            // type and value travel together, so how the int value is read depends on the
            // UserPreferenceType chosen natively. The listener gets a Boolean outcome.
            native_updateUserPreferences(this.nativeRef, type, value, onUpdateProfile);
        }
        private native void native_updateUserPreferences(long _nativeRef, UserPreferenceType type, int value, ResultListener<Boolean, NativeError> onUpdateProfile);

        @Override
        public void skipResume()
        {
            native_skipResume(this.nativeRef);
        }
        private native void native_skipResume(long _nativeRef);

        @Override
        public void resumeVisit(int patientId)
        {
            native_resumeVisit(this.nativeRef, patientId);
        }
        private native void native_resumeVisit(long _nativeRef, int patientId);

        @Override
        public boolean tryStartPairingScreen()
        {
            return native_tryStartPairingScreen(this.nativeRef);
        }
        private native boolean native_tryStartPairingScreen(long _nativeRef);

        @Override
        public String lastLoginDate()
        {
            return native_lastLoginDate(this.nativeRef);
        }
        private native String native_lastLoginDate(long _nativeRef);

        @Override
        public boolean canAddPatient()
        {
            return native_canAddPatient(this.nativeRef);
        }
        private native boolean native_canAddPatient(long _nativeRef);

        @Override
        public void submitAssistanceRequest(String physicalAssistantRole, String physicalAssistantOrganization, String physicalAssistantLocation, int consumerId, ResultListener<Integer, NativeError> onSubmitAssistant)
        {
            native_submitAssistanceRequest(this.nativeRef, physicalAssistantRole, physicalAssistantOrganization, physicalAssistantLocation, consumerId, onSubmitAssistant);
        }
        private native void native_submitAssistanceRequest(long _nativeRef, String physicalAssistantRole, String physicalAssistantOrganization, String physicalAssistantLocation, int consumerId, ResultListener<Integer, NativeError> onSubmitAssistant);

        @Override
        public void updatePatient(PatientEntry patientEntry, ResultListener<PatientEntry, NativeError> onUpdatePatient)
        {
            native_updatePatient(this.nativeRef, patientEntry, onUpdatePatient);
        }
        private native void native_updatePatient(long _nativeRef, PatientEntry patientEntry, ResultListener<PatientEntry, NativeError> onUpdatePatient);

        @Override
        public void deletePatientsWithIds(ArrayList<Integer> ids, ResultListener<Boolean, NativeError> onDeletePatients)
        {
            native_deletePatientsWithIds(this.nativeRef, ids, onDeletePatients);
        }
        private native void native_deletePatientsWithIds(long _nativeRef, ArrayList<Integer> ids, ResultListener<Boolean, NativeError> onDeletePatients);

        @Override
        public void createPatients(ArrayList<PatientEntry> patients, ResultListener<Boolean, NativeError> onCreatePatients)
        {
            native_createPatients(this.nativeRef, patients, onCreatePatients);
        }
        private native void native_createPatients(long _nativeRef, ArrayList<PatientEntry> patients, ResultListener<Boolean, NativeError> onCreatePatients);

        @Override
        public void updatePatients(ArrayList<PatientEntry> patients, ResultListener<Boolean, NativeError> onUpdatePatients)
        {
            native_updatePatients(this.nativeRef, patients, onUpdatePatients);
        }
        private native void native_updatePatients(long _nativeRef, ArrayList<PatientEntry> patients, ResultListener<Boolean, NativeError> onUpdatePatients);

        @Override
        public void refreshPatientsList(ResultListener<Boolean, NativeError> onRefreshList)
        {
            native_refreshPatientsList(this.nativeRef, onRefreshList);
        }
        private native void native_refreshPatientsList(long _nativeRef, ResultListener<Boolean, NativeError> onRefreshList);

        @Override
        public void setPNDefaultHandler()
        {
            native_setPNDefaultHandler(this.nativeRef);
        }
        private native void native_setPNDefaultHandler(long _nativeRef);

        @Override
        public ArrayList<String> getLocations()
        {
            return native_getLocations(this.nativeRef);
        }
        private native ArrayList<String> native_getLocations(long _nativeRef);

        @Override
        public int getActiveLocation()
        {
            return native_getActiveLocation(this.nativeRef);
        }
        private native int native_getActiveLocation(long _nativeRef);

        @Override
        public void setActiveLocation(int locationId)
        {
            // locationId is forwarded unchecked. Nothing here confirms it matches an entry from
            // getLocations.
            native_setActiveLocation(this.nativeRef, locationId);
        }
        private native void native_setActiveLocation(long _nativeRef, int locationId);

        @Override
        public ArrayList<PatientEntry> getRecentPatients()
        {
            return native_getRecentPatients(this.nativeRef);
        }
        private native ArrayList<PatientEntry> native_getRecentPatients(long _nativeRef);

        @Override
        public void refreshRecentPatients(ResultListener<ArrayList<PatientEntry>, NativeError> onRecentPatients)
        {
            native_refreshRecentPatients(this.nativeRef, onRecentPatients);
        }
        private native void native_refreshRecentPatients(long _nativeRef, ResultListener<ArrayList<PatientEntry>, NativeError> onRecentPatients);
    }
}
