/*
 * Marker LiveEvent with no fields, which signals by its type alone.
 */
package com.galvania.model.eventbean

import com.jeremyliao.liveeventbus.core.LiveEvent

class PersonInfoEvent: LiveEvent{
}
