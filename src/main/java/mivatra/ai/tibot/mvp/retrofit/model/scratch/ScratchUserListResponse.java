package mivatra.ai.tibot.mvp.retrofit.model.scratch;

/**
 * Reply of POST scratchUserList; the caller only looks at whether it came.
 */
public class ScratchUserListResponse {
}
