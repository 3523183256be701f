package com.torbevik.generated;

/**
 * Glucose concentration unit
 */
@SuppressWarnings("AlibabaEnumConstantsMustHaveComment")
public enum ConcentrationUnit {
    /** milligram per decilitre */
    MG,
    /** millimole per liter */
    MMOL;
}
