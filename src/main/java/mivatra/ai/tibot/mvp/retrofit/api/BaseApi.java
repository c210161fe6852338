/*
 * Empty interface that declares no endpoints and has no methods.
 */
package mivatra.ai.tibot.mvp.retrofit.api;

public interface BaseApi {
}
