package com.torbevik.generated;

/**
 * One symptom of a body part; no caller reads a field of it.
 */
public final class Symptom {
}
