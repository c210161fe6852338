package mivatra.ai.tibot.mvp.retrofit.model.general.useraccount;

/**
 * An element of UserDemographics.getRelatedUsers(): the same name, email and type as the related
 * users of the multi-user reply.
 */
public class RelatedUsersItem extends mivatra.ai.tibot.mvp.retrofit.model.Kotlin.RelatedUsersItem {
}
