/*
 * Declares an empty interface with no endpoints or other members.
 */
package mivatra.ai.tibot.mvp.retrofit.api;

public interface PlaceholderApi {}
