/*
 * An empty class: instances carry no data, only their own type.
 */
package com.galvania.event;

public class GetPrizeEvent {
}
