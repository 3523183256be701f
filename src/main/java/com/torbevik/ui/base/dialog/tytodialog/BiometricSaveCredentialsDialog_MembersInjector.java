/*
 * Supplies a BiometricSaveCredentialsDialog with its controller, storage helper and analytics
 * reporter by direct field assignment, implementing Dagger's MembersInjector. The three providers
 * are held from construction onward. injectMembers asks each for a value with get() and forwards
 * it to a static setter, one field per setter. The dialog is created elsewhere, and this class
 * writes its fields only when injectMembers or one of the setters is called.
 */
package com.torbevik.ui.base.dialog.tytodialog;

import com.torbevik.generated.AnalyticsReporter;
import com.torbevik.generated.BiometricSaveCredentialsDialogController;
import com.torbevik.generated.StorageHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BiometricSaveCredentialsDialog_MembersInjector implements MembersInjector<BiometricSaveCredentialsDialog> {
  private final Provider<BiometricSaveCredentialsDialogController> biometricSaveCredentialsDialogControllerProvider;

  private final Provider<StorageHelper> storageHelperProvider;

  private final Provider<AnalyticsReporter> analyticsReporterProvider;

  /**
   * Stores the providers without calling them, so no dependency is obtained until injectMembers
   * runs.
   */
  public BiometricSaveCredentialsDialog_MembersInjector(Provider<BiometricSaveCredentialsDialogController> biometricSaveCredentialsDialogControllerProvider,
      Provider<StorageHelper> storageHelperProvider,
      Provider<AnalyticsReporter> analyticsReporterProvider) {
    this.biometricSaveCredentialsDialogControllerProvider = biometricSaveCredentialsDialogControllerProvider;
    this.storageHelperProvider = storageHelperProvider;
    this.analyticsReporterProvider = analyticsReporterProvider;
  }

  public static MembersInjector<BiometricSaveCredentialsDialog> create(
      Provider<BiometricSaveCredentialsDialogController> biometricSaveCredentialsDialogControllerProvider,
      Provider<StorageHelper> storageHelperProvider,
      Provider<AnalyticsReporter> analyticsReporterProvider) {
    return new BiometricSaveCredentialsDialog_MembersInjector(biometricSaveCredentialsDialogControllerProvider, storageHelperProvider, analyticsReporterProvider);
  }

  @Override
  public void injectMembers(BiometricSaveCredentialsDialog instance) {
    // Assignment runs controller, then storage helper, then analytics reporter. If a get() throws,
    // the fields for the later steps are left as they were.
    injectBiometricSaveCredentialsDialogController(instance, biometricSaveCredentialsDialogControllerProvider.get());
    injectStorageHelper(instance, storageHelperProvider.get());
    injectAnalyticsReporter(instance, analyticsReporterProvider.get());
  }

  public static void injectBiometricSaveCredentialsDialogController(
      BiometricSaveCredentialsDialog instance,
      BiometricSaveCredentialsDialogController biometricSaveCredentialsDialogController) {
    instance.biometricSaveCredentialsDialogController = biometricSaveCredentialsDialogController;
  }

  public static void injectStorageHelper(BiometricSaveCredentialsDialog instance,
      StorageHelper storageHelper) {
    instance.storageHelper = storageHelper;
  }

  public static void injectAnalyticsReporter(BiometricSaveCredentialsDialog instance,
      AnalyticsReporter analyticsReporter) {
    instance.analyticsReporter = analyticsReporter;
  }
}
