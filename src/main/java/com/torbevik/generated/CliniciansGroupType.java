package com.torbevik.generated;

/**
 * Picks which header group a clinicians list section belongs to.
 */
@SuppressWarnings("AlibabaEnumConstantsMustHaveComment")
public enum CliniciansGroupType {
    /** online doctors */
        ONLINE,
    /** offline doctors */
        OFFLINE;
}
