package com.netflix.mediaclient.servicemgr;

/**
 * A request that the network agent (GraphQLAgent.enqueueRequest) sends: the MSL-wrapped and the
 * HTTPS Volley requests.
 */
public interface NetflixDataRequest {
}
