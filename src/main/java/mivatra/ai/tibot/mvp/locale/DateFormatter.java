package mivatra.ai.tibot.mvp.locale;

/**
 * Formats the summary dates of the history screen, as AppUtils does for the home screen.
 */
public class DateFormatter {

    public static String formatDate(String date) {
        return AppUtils.formatDate(date);
    }
}
