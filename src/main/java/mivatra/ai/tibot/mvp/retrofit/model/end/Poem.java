/*
 * Poem score of an end message, in LabelValue's shape, adding nothing.
 */
package mivatra.ai.tibot.mvp.retrofit.model.end;

import mivatra.ai.tibot.mvp.retrofit.model.LabelValue;

public class Poem extends LabelValue {
}
