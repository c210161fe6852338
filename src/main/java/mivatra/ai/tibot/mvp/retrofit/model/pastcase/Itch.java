/*
 * Itch score of a past case, in LabelValue's shape, adding nothing.
 */
package mivatra.ai.tibot.mvp.retrofit.model.pastcase;

import mivatra.ai.tibot.mvp.retrofit.model.LabelValue;

public class Itch extends LabelValue {
}
