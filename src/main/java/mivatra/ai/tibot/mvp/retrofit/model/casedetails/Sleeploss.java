/*
 * Sleep loss score of a case, in LabelValue's shape, adding no fields.
 */
package mivatra.ai.tibot.mvp.retrofit.model.casedetails;

import mivatra.ai.tibot.mvp.retrofit.model.LabelValue;

public class Sleeploss extends LabelValue {
}
