package com.taldavo.sdk.internal.entity;

import java.lang.reflect.Array;

import android.os.Parcel;
import android.os.Parcelable;

import com.taldavo.sdk.entity.SDKEntity;
import com.google.gson.Gson;

/**
 * Abstract parcelable entity
 */
public abstract class AbsParcelableEntity implements SDKEntity {

    /**
     * Implementation of the Creator pattern for paracelable objects used with this implementation.
     *
     * @param <T>
     *            The parcelable class
     */
    public static class Creator<T extends AbsParcelableEntity> implements Parcelable.Creator<T> {

        final Class<T> entityClass;

        /**
         * Each subclass passes its own class, so Gson rebuilds the concrete type rather than the
         * abstract base.
         */
        public Creator(final Class<T> entityClass) {
            this.entityClass = entityClass;
        }

        /*
         * (non-Javadoc)
         *
         * @see android.os.Parcelable.Creator#createFromParcel(android.os.Parcel)
         */
        @Override
        public T createFromParcel(final Parcel source) {
            // Reads back the single JSON string that writeToParcel wrote. The read and the write
            // must stay one string each.
            return new Gson().fromJson(source.readString(), entityClass);
        }

        /*
         * (non-Javadoc)
         *
         * @see android.os.Parcelable.Creator#newArray(int)
         */
        @SuppressWarnings("unchecked")
        @Override
        public T[] newArray(final int size) {
            // The array's runtime component type is the concrete entity class.
            return (T[]) Array.newInstance(entityClass, size);
        }
    }

    /**
     * The creator under the name most entities use.
     */
    public static class EntityCreator<T extends AbsParcelableEntity> extends Creator<T> {
        public EntityCreator(final Class<T> entityClass) {
            super(entityClass);
        }
    }

    /*
     * (non-Javadoc)
     *
     * @see android.os.Parcelable#describeContents()
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /*
     * (non-Javadoc)
     *
     * @see android.os.Parcelable#writeToParcel(android.os.Parcel, int)
     */
    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        // A plain Gson instance writes every non-transient field, not only the @Expose ones.
        // Transient fields are dropped and come back null.
        dest.writeString(new Gson().toJson(this));
    }
}
