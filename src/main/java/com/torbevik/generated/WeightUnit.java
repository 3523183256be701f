/*
 * Two weight units, kilograms and pounds, as a closed choice.
 */
package com.torbevik.generated;

public enum WeightUnit {
    KG,
    LBS;
}
