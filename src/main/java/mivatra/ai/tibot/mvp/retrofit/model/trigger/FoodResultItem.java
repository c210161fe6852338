package mivatra.ai.tibot.mvp.retrofit.model.trigger;

/**
 * A food found in an uploaded food image; nothing reads its members.
 */
public class FoodResultItem {
}
