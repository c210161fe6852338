package mivatra.ai.tibot.mvp.retrofit.model.general;

/**
 * The language that the user selected, as the server confirms it.
 */
public class UserLanguage extends LanguagesAvailableItem {
}
