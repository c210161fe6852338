package mivatra.ai.tibot.mvp.retrofit.model.careplan.FoodLog;

/**
 * A food as the image analysis found it; nothing reads its members.
 */
public class FoodAnalysisItem {
}
