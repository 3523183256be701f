/*
 * Sets three controller fields on an OfflineExamRCAnalyzingPresenter after it has been
 * constructed. The constructor or create stores the three Provider references once, and every
 * injectMembers call queries them again, so the same injector can fill many presenters. Each
 * static inject method writes one field and needs no provider, so a caller that already holds the
 * object can set a single field directly.
 */
package com.torbevik.ui.offline_exam;

import com.torbevik.generated.ListRecommendedCheckupsBySymptomsListController;
import com.torbevik.generated.PatientsController;
import com.torbevik.generated.RestoreRecommendedCheckupsListController;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OfflineExamRCAnalyzingPresenter_MembersInjector implements MembersInjector<OfflineExamRCAnalyzingPresenter> {
  private final Provider<ListRecommendedCheckupsBySymptomsListController> listRecommendedCheckupsBySymptomsListControllerProvider;

  private final Provider<RestoreRecommendedCheckupsListController> restoreRecommendedCheckupsListControllerProvider;

  private final Provider<PatientsController> patientsControllerProvider;

  /**
   * Stores the providers without null checks; a null provider goes unnoticed until injectMembers
   * calls get() on it.
   */
  public OfflineExamRCAnalyzingPresenter_MembersInjector(
      Provider<ListRecommendedCheckupsBySymptomsListController> listRecommendedCheckupsBySymptomsListControllerProvider,
      Provider<RestoreRecommendedCheckupsListController> restoreRecommendedCheckupsListControllerProvider,
      Provider<PatientsController> patientsControllerProvider) {
    this.listRecommendedCheckupsBySymptomsListControllerProvider = listRecommendedCheckupsBySymptomsListControllerProvider;
    this.restoreRecommendedCheckupsListControllerProvider = restoreRecommendedCheckupsListControllerProvider;
    this.patientsControllerProvider = patientsControllerProvider;
  }

  /**
   * Delegates to the constructor with the same parameter order; because all three provider types
   * differ, a swapped argument would not compile.
   */
  public static MembersInjector<OfflineExamRCAnalyzingPresenter> create(
      Provider<ListRecommendedCheckupsBySymptomsListController> listRecommendedCheckupsBySymptomsListControllerProvider,
      Provider<RestoreRecommendedCheckupsListController> restoreRecommendedCheckupsListControllerProvider,
      Provider<PatientsController> patientsControllerProvider) {
    return new OfflineExamRCAnalyzingPresenter_MembersInjector(listRecommendedCheckupsBySymptomsListControllerProvider, restoreRecommendedCheckupsListControllerProvider, patientsControllerProvider);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void injectMembers(OfflineExamRCAnalyzingPresenter instance) {
    // Fields are filled in declaration order, with one get() per provider per call, so a failure
    // in a later provider leaves the earlier fields already set on the presenter.
    injectListRecommendedCheckupsBySymptomsListController(instance, listRecommendedCheckupsBySymptomsListControllerProvider.get());
    injectRestoreRecommendedCheckupsListController(instance, restoreRecommendedCheckupsListControllerProvider.get());
    injectPatientsController(instance, patientsControllerProvider.get());
  }

  /**
   * Assigns the field directly with no check: a null instance throws NullPointerException, while a
   * null controller is stored as is.
   */
  public static void injectListRecommendedCheckupsBySymptomsListController(
      OfflineExamRCAnalyzingPresenter instance,
      ListRecommendedCheckupsBySymptomsListController listRecommendedCheckupsBySymptomsListController) {
    instance.listRecommendedCheckupsBySymptomsListController = listRecommendedCheckupsBySymptomsListController;
  }

  public static void injectRestoreRecommendedCheckupsListController(
      OfflineExamRCAnalyzingPresenter instance,
      RestoreRecommendedCheckupsListController restoreRecommendedCheckupsListController) {
    instance.restoreRecommendedCheckupsListController = restoreRecommendedCheckupsListController;
  }

  public static void injectPatientsController(OfflineExamRCAnalyzingPresenter instance,
      PatientsController patientsController) {
    instance.patientsController = patientsController;
  }
}
