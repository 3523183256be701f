/*
 * A Dagger module that builds storage objects on Android SharedPreferences opened in private mode.
 * Both providers open the same user preferences file by name, so UserStorage and StorageHelper
 * work on the same stored user data. StorageHelper also receives a separate debug settings file.
 */
package com.torbevik.di.module

import android.content.Context
import android.content.SharedPreferences
import com.torbevik.data.SharedPreferenceUserStorage
import com.torbevik.data.StorageHelperImpl
import com.torbevik.data.UserStorage
import com.torbevik.generated.StorageHelper
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
open class StorageModule {

    /**
     * Singleton scoping gives one instance per component.
     */
    @Provides
    @Singleton
    open fun provideUserStorage(context: Context) : UserStorage = context
        .getSharedPreferences(USER_INTERNAL_STORAGE, Context.MODE_PRIVATE)
        .let { SharedPreferenceUserStorage(it) }

    @Provides
    @Singleton
    open fun provideStorageHelper(context: Context): StorageHelper {
        val userSharedPreferences: SharedPreferences = context.getSharedPreferences(
            USER_INTERNAL_STORAGE,
            Context.MODE_PRIVATE
        )
        val debugSharedPreferences: SharedPreferences = context.getSharedPreferences(
            DEBUG_SETTINGS_STORAGE, Context.MODE_PRIVATE
        )
        // The constructor takes the user preferences first and the debug preferences second.
        return StorageHelperImpl(userSharedPreferences, debugSharedPreferences)
    }

    companion object {
        const val USER_INTERNAL_STORAGE = "torbevik-user-storage"
        private const val DEBUG_SETTINGS_STORAGE = "torbevik-debug-storage"
    }
}
