package mivatra.ai.tibot.mvp.retrofit.model.general;

/**
 * When the last report was made; nothing reads its members.
 */
public class LastReportGenDate {
}
