package com.galvania.backend;

/** One endpoint: reads the request and the state, answers the envelope's data. */
interface Route {
    Object handle(Req r);
}
