/*
 * Stand-in for the Appyjump ad service's request type. The ad service is not rebuilt; see
 * Appyjump.
 */
package com.sylarel.academy.appyjump;

/**
 * Kind of ad asked for.
 */
public enum Ads_req_type {
    APPYJUMPVISIBLE
}
