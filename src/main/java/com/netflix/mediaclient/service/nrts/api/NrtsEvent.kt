package com.netflix.mediaclient.service.nrts.api

/** What the NRTS connection hands on to its subscribers. */
interface NrtsEvent
