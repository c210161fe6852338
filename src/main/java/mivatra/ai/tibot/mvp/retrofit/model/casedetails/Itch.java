/*
 * Itch score of a case, in LabelValue's shape with no added fields.
 */
package mivatra.ai.tibot.mvp.retrofit.model.casedetails;

import mivatra.ai.tibot.mvp.retrofit.model.LabelValue;

public class Itch extends LabelValue {
}
