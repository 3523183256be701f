/*
 * Builds updates for a dependent consumer by giving the base update class a fixed table that maps
 * public field names to dotted paths.
 */
package com.taldavo.sdk.internal.entity.consumer;

import com.taldavo.sdk.entity.consumer.Consumer;
import com.taldavo.sdk.entity.consumer.DependentUpdate;
import com.taldavo.sdk.internal.entity.AbsParcelableEntity;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * Implements {@link DependentUpdate}.
 */
public class DependentUpdateImpl extends BaseConsumerUpdateImpl implements DependentUpdate {


    /**
     * Maps each field name to its path; for example, dob maps to details.birthDate, so the names
     * do not always match. The map is wrapped as unmodifiable, so a put on it throws
     * UnsupportedOperationException.
     */
    private static final Map<String, String> FIELD_PATHS;
    static {
        final Map<String, String> paths = new HashMap<>();
        paths.put("middleInitial", "details.middleInitial");
        paths.put("middleName", "details.middleName");
        paths.put("firstName", "details.firstName");
        paths.put("lastName", "details.lastName");
        paths.put("gender", "details.gender");
        paths.put("dob", "details.birthDate");
        FIELD_PATHS = Collections.unmodifiableMap(paths);
    }

    public DependentUpdateImpl() {
    }

    public DependentUpdateImpl(Consumer source, Set<String> changedFields) {
        super(source, changedFields);
    }

    /**
     * Returns the single shared static map, the same object on every call and for every instance.
     */
    @Override
    protected Map<String, String> getFieldPaths() {
        return FIELD_PATHS;
    }



    public static final AbsParcelableEntity.Creator<DependentUpdateImpl> CREATOR = new AbsParcelableEntity.Creator<>(DependentUpdateImpl.class);
}
