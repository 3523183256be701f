/*
 * Declares an empty class visible only within this package.
 */
package com.taldavo.sdk.internal.console.view;

class UnusedHelper {
}
