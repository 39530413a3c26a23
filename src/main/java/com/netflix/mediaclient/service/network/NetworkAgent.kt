package com.netflix.mediaclient.service.network

/** The platform's network agent (GraphQLAgent), looked up by this type. */
interface NetworkAgent
