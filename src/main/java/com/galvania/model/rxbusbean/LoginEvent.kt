/*
 * Holds one read-only token string supplied when the object is created.
 */
package com.galvania.model.rxbusbean

class LoginEvent(val token: String)
