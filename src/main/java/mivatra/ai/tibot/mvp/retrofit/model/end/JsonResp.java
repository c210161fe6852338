package mivatra.ai.tibot.mvp.retrofit.model.end;

/**
 * The single-object form of a result in an end message; nothing reads its members.
 */
public class JsonResp {
}
