package com.taldavo.sdk.internal.util;

import com.taldavo.sdk.AWSDK;
import com.taldavo.sdk.internal.consumer.AbstractSdkOperation;

import java.lang.reflect.Constructor;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * This class provides lazy initialization for service dependencies
 */
public class ServiceLocator {

    private AWSDK sdk = null;
    private final Map<Class, AbstractSdkOperation> modules = new ConcurrentHashMap<>();

    public ServiceLocator(AWSDK sdk) {
        this.sdk = sdk;
    }

    /**
     * Use this method to get or create service dependencies
     *
     * @param clazz AbstractSdkOperation type
     * @param <T> generic param
     * @return a previously or newly created dependency
     */
    @SuppressWarnings("unchecked")
    public <T extends AbstractSdkOperation> T getOrCreate(Class<? extends AbstractSdkOperation> clazz) {
        // Fails before any module is built if the SDK is not initialized.
        Validator.validate(new Validator.NamedBooleanCheck("sdk initialization", sdk.isInitialized()));

        // One instance per class, kept for the life of this locator.
        if (modules.containsKey(clazz)) {
            return (T) modules.get(clazz);
        } else {
            try {
                // The class must declare a constructor taking AWSDK; any reflective failure is
                // rethrown as a RuntimeException.
                Constructor<? extends AbstractSdkOperation> constructor = clazz.getDeclaredConstructor(AWSDK.class);
                T module = (T) constructor.newInstance(sdk);
                modules.put(clazz, module);
                return module;
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }
    }
}
