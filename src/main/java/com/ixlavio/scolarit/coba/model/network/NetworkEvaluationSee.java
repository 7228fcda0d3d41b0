package com.ixlavio.scolarit.coba.model.network;

/**
 * Answer of api/inscription/evaluationsConsultees, which marks a class's results as seen. Only
 * its arrival counts; the body carries nothing else than the inherited closure flag.
 */
public class NetworkEvaluationSee extends BaseNetworkModel {
}
