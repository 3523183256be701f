/*
 * Builds PlatformStep instances, with one factory method per step kind, each taking the controller
 * that step works with. The one method that also takes a PlatformStepType lets a single call build
 * a step for any value of that enum. The steps themselves are created through these methods rather
 * than constructed directly.
 */
package com.torbevik.generated;

public abstract class PlatformStepFactory {
    public abstract PlatformStep	createGetGpsLocationPlatformStep	(GetGpsLocationPlatformController controller);
    public abstract PlatformStep	createRequestPermissionsPlatformStep	(RequestPermissionsPlatformController controller);
    public abstract PlatformStep	createAmWellAddSymptomsStep	(AmwellSymptomsController controller);
    public abstract PlatformStep	createAmWellPlatformStep	(PlatformStepType type, PlatformController controller);
    public abstract PlatformStep	createAmWellExamConvertStep	(AmWellExamConverterController controller);
    public abstract PlatformStep	createAmWellGetConsumerWithTelehealthIdStep	(AmWellGetConsumerWithTelehealthIdController controller);
    public abstract PlatformStep	createAmWellGetVisitSummaryDetailsStep	(AmWellGetVisitSummaryDetailsController controller);
    public abstract PlatformStep	createAmWellInitSdkStep	(AmWellInitSdkController controller);
    public abstract PlatformStep	createAmWellMutualLoginStep	(AmWellMutualLoginController controller);
    public abstract PlatformStep	createAmWellPatientsSyncStep	(AmWellPatientsSyncController controller);
    public abstract PlatformStep	createAmWellVerifyLocationStep	(AmWellVerifyLocationController controller);
}
