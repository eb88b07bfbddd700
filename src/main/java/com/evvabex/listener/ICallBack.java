/*
 * Called by AQueryResponse only when a request returns a body.
 */
package com.evvabex.listener;

/**
 * Receives the body of a web API answer.
 */
public interface ICallBack {
    void onCallBackResult(String result);
}
