package mivatra.ai.tibot.mvp.retrofit.model.trigger;

/**
 * A food of a logged meal, as the food log holds it.
 */
public class FinalFoodAnalysisItem extends mivatra.ai.tibot.mvp.retrofit.model.careplan.FoodLog.FinalFoodAnalysisItem {
}
