/*
 * Holds a nested enum of module tags used to label log output, such as the general tag that the
 * threading classes pass to the logger. Each constant stores a string label, and toString returns
 * that label.
 */
package com.torbevik.logs;

public class TytoModuleEnum {
    public enum TytoModule {

         TytoModuleInfrastructure ("TytoModuleInfrastructure"),
         TytoModuleExams ("TytoModuleExams"),
         TytoModuleLogin ("TytoModuleLogin"),
         TytoModuleSelfTest ("TytoModuleSelfTest"),
         TytoModulePairing ("TytoModulePairing"),
         TytoModuleDeviceConnection ("TytoModuleDeviceConnection"),
         TytoModuleIntegration ("TytoModuleIntegration"),
         TytoModuleNetwork ("TytoModuleNetwork"),
         TytoModuleUserManagment ("TytoModuleUserManagment"),
         TytoModulePeripherals("TytoModulePeripherals"),
         TytoModuleFileManagment ("TytoModuleFileManagment"),
         TytoModuleAlgo ("TytoModuleAlgo"),
         TytoModuleOnlineVisit ("TytoModuleOnlineVisit"),
         TytoModuleOfflineVisit ("TytoModuleOfflineVisit"),
         TytoModuleAcademy ("TytoModuleAcademy"),
         TytoModuleConference ("TytoModuleConference"),
         TytoModuleGeneral("TytoModuleGeneral"),
         TytoModuleFMExternal("TytoModuleFMExternal"),
         TytoModuleBLE("TytoModuleBLE"),
         TytoModuleInternetConnection("TytoModuleInternetConnection"),
         TytoPatientStatus("TytoPatientStatus"),
         TytoCheckupManager("TytoCheckupManager"),
        AmWellModuleInfrastructure("AmWellModuleInfrastructure"),
        /**
         * This semicolon closes the constant list so that the field and constructor can follow it.
         * The comma before it is legal, so a new constant can be added above without touching the
         * previous line.
         */
        ;

        /**
         * Set once for each constant by the constructor and returned by toString.
         */
        private final String val;
        TytoModule(String val){
            this.val = val;
        }

        /**
         * Each label matches its constant's name, so this output equals name(). Renaming a
         * constant without also changing its string would make the two differ, and valueOf still
         * parses only the name.
         */
        @Override
        public String toString() {
            return this.val;
        }
    }
}
