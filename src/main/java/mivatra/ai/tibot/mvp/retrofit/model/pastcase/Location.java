package mivatra.ai.tibot.mvp.retrofit.model.pastcase;

/**
 * Where a past case was recorded; nothing reads its members.
 */
public class Location {
}
