/*
 * Fills the four dependency fields of a DevicePairingPresenter that already exists, using
 * providers handed in when the injector is built. The constructor and create only store the
 * providers, and nothing is fetched until injectMembers runs. That method calls each provider's
 * get once and passes the result to the matching static setter. The setters write straight into
 * the presenter's fields, so those fields cannot be private or final.
 */
package com.torbevik.ui.device_pairing;

import android.net.wifi.WifiManager;

import com.torbevik.data.UserStorage;
import com.torbevik.generated.DevicePairingController;
import com.torbevik.generated.NetworkAnalyzer;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DevicePairingPresenter_MembersInjector implements MembersInjector<DevicePairingPresenter> {
  private final Provider<WifiManager> wifiManagerProvider;

  private final Provider<DevicePairingController> controllerProvider;

  private final Provider<UserStorage> userStorageProvider;

  private final Provider<NetworkAnalyzer> networkAnalyzerProvider;

  public DevicePairingPresenter_MembersInjector(Provider<WifiManager> wifiManagerProvider,
      Provider<DevicePairingController> controllerProvider,
      Provider<UserStorage> userStorageProvider, Provider<NetworkAnalyzer> networkAnalyzerProvider) {
    this.wifiManagerProvider = wifiManagerProvider;
    this.controllerProvider = controllerProvider;
    this.userStorageProvider = userStorageProvider;
    this.networkAnalyzerProvider = networkAnalyzerProvider;
  }

  public static MembersInjector<DevicePairingPresenter> create(
      Provider<WifiManager> wifiManagerProvider, Provider<DevicePairingController> controllerProvider,
      Provider<UserStorage> userStorageProvider,
      Provider<NetworkAnalyzer> networkAnalyzerProvider) {
    return new DevicePairingPresenter_MembersInjector(wifiManagerProvider, controllerProvider, userStorageProvider, networkAnalyzerProvider);
  }

  /**
   * Fields are set in a fixed order: Wi-Fi manager, controller, user storage, network analyzer. If
   * one get throws, the fields set before it keep their new values and the later ones are left
   * untouched.
   */
  @Override
  public void injectMembers(DevicePairingPresenter instance) {
    injectWifiManager(instance, wifiManagerProvider.get());
    injectController(instance, controllerProvider.get());
    injectUserStorage(instance, userStorageProvider.get());
    injectNetworkAnalyzer(instance, networkAnalyzerProvider.get());
  }

  /**
   * Each static setter stores whatever it is given, null included, and throws NullPointerException
   * only when the presenter itself is null.
   */
  public static void injectWifiManager(DevicePairingPresenter instance, WifiManager wifiManager) {
    instance.wifiManager = wifiManager;
  }

  public static void injectController(DevicePairingPresenter instance,
      DevicePairingController controller) {
    instance.controller = controller;
  }

  public static void injectUserStorage(DevicePairingPresenter instance, UserStorage userStorage) {
    instance.userStorage = userStorage;
  }

  public static void injectNetworkAnalyzer(DevicePairingPresenter instance,
      NetworkAnalyzer networkAnalyzer) {
    instance.networkAnalyzer = networkAnalyzer;
  }
}
