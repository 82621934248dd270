package com.galvania.model.eventbean

import com.jeremyliao.liveeventbus.core.LiveEvent

/**
 * The token is stored as passed, with no check for an empty value.
 */
class LoginEvent(val token: String) : LiveEvent
