/*
 * Two billing modes with no fields or behavior of their own.
 */
package com.megvii.makeup.sdk.d.model;

public enum BillingState {
    MODE_ONE,
    MODE_TWO
}
