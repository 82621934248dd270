/*
 * Callback interface with two no-argument methods, show and hidden.
 */
package com.galvania.listener;

public interface InputWindowListener {
    void show();
    void hidden();
}
