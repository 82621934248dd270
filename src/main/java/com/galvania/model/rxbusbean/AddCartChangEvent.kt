/*
 * An empty marker class with no fields, so its type alone carries the meaning.
 */
package com.galvania.model.rxbusbean

class AddCartChangEvent
