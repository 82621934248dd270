/*
 * Carries a single page name string, fixed at construction and read-only.
 */
package com.galvania.model.rxbusbean

class JumpPage
constructor(val pageName: String)
