package mivatra.ai.tibot.mvp.retrofit.model.general;

/**
 * The language of the user's account.
 */
public class UserLanguageItem extends LanguagesAvailableItem {
}
